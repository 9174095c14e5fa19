/*
 * Downloads a share link's content into a caller-supplied stream. execute posts id and password,
 * then save copies the streamed body in 4096-byte chunks into the stream from
 * listener.onPrepareOutputStream, reporting cumulative progress after each chunk. The result is
 * true only when the bytes written equal the body's content length. stop sets a volatile flag that
 * the copy loop checks before each write, and isDownloading reads true only while the copy is in
 * progress.
 */
package com.belnonex.evmelix.api.bll.sharelink.download

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway

import io.reactivex.Observable

import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

class DownloadShareLinkGateway(
        private val id: String,
        private val password: String?,
        private val listener: StreamReadingGateway.Listener,
        private val apiClientWrapper: ApiClientWrapper
) : StreamReadingGateway<Boolean> {

    override val isDownloading: Boolean
        get() = mIsDownloading

    /**
     * The field is volatile so that a stop() from another thread is seen by the copy loop.
     */
    @Volatile
    private var mIsStop: Boolean = false
    /**
     * save sets this field, and execute's map reads it right after save returns.
     */
    private var mIsDownloaded: Boolean = false
    private var mIsDownloading: Boolean = false

    override fun stop() {
        mIsStop = true
    }

    /**
     * A failure in the request or an exception thrown inside save, such as a write IOException, is
     * converted to DomainGatewayResult(error).
     */
    override fun execute(): Observable<DomainGatewayResult<Boolean>> =
            createRequest()
                    .map { responseBody ->
                        save(responseBody)
                        DomainGatewayResult(mIsDownloaded)
                    }
                    .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<ResponseBody> =
            apiClientWrapper.client.create(SharelinkService::class.java).downloadShareLink(id, password)

    private fun save(body: ResponseBody) {
        // contentLength is -1 when the size is unknown, and then the final comparison is false
        // even after a full copy, because currentFileSize is never negative.
        val fileSize = body.contentLength()

        // An IOException from the listener is printed and handled as if no stream were supplied.
        val outputStream = try {
            listener.onPrepareOutputStream()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // No output stream means nothing is read; the body is closed unconsumed.
        if (outputStream == null) {
            body.close()
            mIsDownloaded = false
            return
        }

        var inputStream: InputStream? = null
        try {
            var currentFileSize: Long = 0
            inputStream = body.byteStream()
            mIsDownloading = true

            val buffer = ByteArray(BYTE_ARRAY_SIZE)
            var read: Int = readFromBuffer(inputStream, buffer)
            while (read != -1) {
                // The already-read chunk is discarded, and the flag is reset so that a later save
                // is not cancelled immediately.
                if (mIsStop) {
                    mIsStop = false
                    mIsDownloaded = false
                    break
                }
                outputStream.write(buffer, 0, read)
                currentFileSize += read.toLong()
                // Progress is cumulative; for example, two full reads report 8192.
                listener.onDownloadProgress(currentFileSize, body.contentLength())
                read = readFromBuffer(inputStream, buffer)
            }

            // Complete only when every byte announced by the server was written
            mIsDownloaded = currentFileSize == fileSize
        } finally {
            // This block runs on success, on stop and on a write failure, releasing both streams
            // and clearing the downloading state.
            outputStream.flush()
            outputStream.close()
            inputStream?.close()
            mIsDownloading = false
        }
    }

    /**
     * A null stream reads as end of data.
     */
    private fun readFromBuffer(inputStream: InputStream?, buffer: ByteArray): Int =
        inputStream?.read(buffer) ?: -1

    companion object {
        private const val BYTE_ARRAY_SIZE: Int = 4096
    }
}
