/*
 * Downloads a remote file, starting at byte offset fileShift, into an output stream that the
 * listener supplies. execute() runs a ranged request synchronously. save() works out the total
 * size and the bytes already held from Content-Range, and proceedBytes() copies the body in chunks
 * while reporting progress. stop() only raises a flag, which the copy loop checks on each chunk.
 * The emitted result is isDownloaded, or an error for HTTP failures, thrown exceptions and
 * cancellation.
 */
package com.belnonex.evmelix.api.bll.file.get

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor

import io.reactivex.Observable

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

open class GetFileGatewayImpl @JvmOverloads constructor(private val fileDescriptor: RemoteFileDescriptor,
                              private val apiClientWrapper: ApiClientWrapper,
                              listener: StreamReadingGateway.Listener,
                              protected val chunkSize: Int = DEFAULT_CHUNK_SIZE
) : GetFileGateway {

    companion object {
        const val DEFAULT_CHUNK_SIZE = 4096
    }

    /**
     * Kept so that a stop can cancel it and the catch block can tell a cancel from a real failure.
     */
    private var call: Call<ResponseBody>? = null
    override var fileShift: Long = 0L
    /**
     * Emitted by execute; proceedBytes sets it true at the start, and a stop, a short length or a
     * missing output stream clears it.
     */
    protected var isDownloaded: Boolean = false

    final override var isDownloading = false
        private set


    /**
     * Volatile so that a stop() from another thread reaches the copy loop; execute never resets
     * it, so a stop() issued before copying ends the next copy at its first chunk.
     */
    @Volatile
    private var isStop: Boolean = false
        private set

    protected var listener: StreamReadingGateway.Listener = listener
        set(value) {
            field = value
        }


    override fun stop() { isStop = true }

    /**
     * The request runs synchronously on the calling thread, so the Observable is built only after
     * the whole download has finished.
     */
    override fun execute(): Observable<DomainGatewayResult<Boolean>> = try {
        call = apiClientWrapper.client.create(FileService::class.java)
                .getFile(getRangeQueryHeader(), fileDescriptor.pid, fileDescriptor.path)

        val response = call!!.execute()
        if (response.isSuccessful) {
            save(response)

            Observable.just(DomainGatewayResult(isDownloaded))

        } else {
            Observable.just(getErrorResult(response))
        }
    } catch (exception: Throwable) {
        // An exception is passed on only when a call exists and was not cancelled; otherwise it
        // becomes RequestWasCanceledException.
        val exceptionOrAbort = call
                ?.takeIf { !it.isCanceled }
                ?.let { exception }
                ?: RequestWasCanceledException()

        Observable.just(DomainGatewayResult(exceptionOrAbort))
    }


    /**
     * With fileShift 1000 this gives "bytes=1000-", which asks for byte 1000 through the end.
     */
    private fun getRangeQueryHeader(): String = String.format("bytes=%s-", fileShift)


    private fun getErrorResult(response: Response<ResponseBody>): DomainGatewayResult<Boolean> {
        val errorCode = ErrorCode.byCode(response.code())
        val exception = ApiException(errorCode, response.message())

        return DomainGatewayResult(exception)
    }


    private fun save(response: Response<ResponseBody>) {
        response.body()?.let { body ->
            var fileSizeDownloaded: Long = 0
            // With "Content-Range: bytes 1000-4999/5000" and a 4000-byte body, fileSize is 5000
            // and 1000 bytes count as already held; without a usable header the body length is
            // used, which may be -1.
            val fileSize: Long = getAllLengthFromRange(response)
                    .takeIf { it != -1L }
                    ?.let {
                        fileSizeDownloaded = it - body.contentLength()
                        it
                    }
                    ?: run {
                        fileSizeDownloaded = 0
                        body.contentLength()
                    }

            // If no output stream is available, the body is closed unread and the result is false.
            val outputStream = try {
                listener.onPrepareOutputStream()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            outputStream?.let { os ->
                var inputStream: InputStream? = null
                try {
                    inputStream = BufferedInputStream(body.byteStream())
                    isDownloading = true

                    proceedBytes(fileSize, fileSizeDownloaded, os, inputStream)

                } finally {
                    // The nested finally still closes the input and clears isDownloading if
                    // flushing or closing the output throws.
                    try {
                        os.flush()
                        os.close()
                    } finally {
                        inputStream?.close()

                        isDownloading = false
                    }
                }

            } ?: run {
                body.close()
                isDownloaded = false
            }
        }
    }

    protected fun tryStopDownloading(): Boolean {
        if (isStop) {
            isStop = false
            isDownloaded = false

            abortRequest()
            return true
        }
        return false
    }

    @Throws(IOException::class)
    protected open fun proceedBytes(
            totalSize: Long,
            downloadedSizeShift: Long,
            outStream: OutputStream,
            input: InputStream
    ) {

        val bytes = ByteArray(chunkSize)
        var len = 0
        var count: Long = 0
        isDownloaded = true
        // Progress is reported before each chunk is written and includes the already-held shift.
        while (input.read(bytes).also { len = it } >= 0) {
            if (tryStopDownloading()) {
                break
            }
            count += len.toLong()

            listener.onDownloadProgress(count + downloadedSizeShift, totalSize)

            outStream.write(bytes, 0, len)

        }
        // With a total of 5000 and a shift of 1000, reading 3500 bytes gives 4500, so the download
        // is marked incomplete; an unknown total skips this check.
        if (totalSize != -1L && count + downloadedSizeShift != totalSize) {
            isDownloaded = false
        }
    }


    /**
     * Content-Range: bytes
     * Bytes-Range: bytes_unit range_start - range_end / size
     * @return all_length
     */
    private fun getAllLengthFromRange(response: Response<ResponseBody>): Long {
        var fileLength: Long = -1
        response.headers().get("Content-Range")?.let {
            val parts = Regex("/").split(it).dropLastWhile { it.isEmpty() }.toTypedArray()
            try {
                fileLength = parts[1].toLong()
            } catch (e: NumberFormatException) {
            }
        }
        return fileLength
    }

    private fun abortRequest() {
            call?.cancel()
    }

}
