/*
 * Downloads one byte range of a remote file synchronously and wraps either the bytes or the
 * failure in a DomainGatewayResult emitted by a one-item Observable. The request runs as soon as
 * execute is called, on the calling thread, not when the Observable is subscribed. On success,
 * save reads the whole body into memory. A non-successful HTTP status becomes an ApiException, and
 * any thrown error is reported as RequestWasCanceledException if the call was cancelled through
 * stop. The downloading flag is true only while execute is running.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource.get.chunked.file

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import retrofit2.Call
import retrofit2.Response

class GetFileChunkGateway(
    val apiClientWrapper: ApiClientWrapper,
    val path: String,
    val fileReadOffset: Long,
    val fileChunkSize: Int)
    : StreamReadingGateway<ByteArray> {

    /**
     * Null until execute runs, so calling stop before execute does nothing.
     */
    private var call: Call<ResponseBody>? = null
    private var downloading = false

    override val isDownloading: Boolean
        get() = downloading

    override fun stop() {
        call?.cancel()
    }

    override fun execute(): Observable<DomainGatewayResult<ByteArray>> =
        try {
            // Set before the request is built so that isDownloading covers the whole blocking
            // call.
            downloading = true
            call = createRequest()
            val response = call!!.execute()
            if (response.isSuccessful) {
                Observable.just(DomainGatewayResult(save(response)))
            } else {
                Observable.just(getErrorResult(response))
            }
        } catch (e: Throwable) {
            Observable.just(DomainGatewayResult(
                if (call?.isCanceled == true) RequestWasCanceledException()
                    else e)
            )
        } finally {
            // Runs on success, on an error status and on an exception, so the flag is always
            // cleared when execute returns.
            downloading = false
        }

    private fun getErrorResult(response: Response<ResponseBody>) : DomainGatewayResult<ByteArray> {
        return DomainGatewayResult(ApiException(
                ErrorCode.byCode(response.code()),
                response.message()))
    }

    // Range end is inclusive
    private fun createRequest() : Call<ResponseBody> {
        // With offset 1000 and chunk size 500, the header value is "bytes=1000-1499", which asks
        // for exactly 500 bytes.
        return apiClientWrapper.client
                .create(FileChunkService::class.java)
                .getFile("bytes=$fileReadOffset-${fileReadOffset + fileChunkSize - 1}", path)
    }

    fun save(response: Response<ResponseBody>) : ByteArray {
        response.body()?.byteStream()?.let {
            val result = ByteArrayOutputStream()
            try {
                IOUtils.copy(it, result)
            } finally {
                // Closed whether or not the copy succeeds; an exception from copy propagates to execute().
                it.close()
            }
            return result.toByteArray()
        }
        // A response without a body yields an empty array rather than an error.
        return ByteArray(0)
    }
}
