/*
 * Downloads the images for the given ids with a single request and copies the response body into
 * an output stream that the listener supplies, reporting progress as it goes. execute sends the
 * request, save copies the body in 4 KiB chunks, and the emitted result says whether every byte in
 * the content length was written. stop sets a flag that the copy loop checks before each write,
 * and isDownloading is true only while that loop runs.
 */
package com.belnonex.himedia.bll.download_image

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.himedia.bll.AlbumService
import io.reactivex.Observable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

class DownloadImagesGateway(private val imagesIds: List<String>,
                            private val listener: StreamReadingGateway.Listener,
                            private val apiClientWrapper: ApiClientWrapper) : StreamReadingGateway<Boolean> {

    private var downloading = false
    /**
     * Volatile so that a stop call made on another thread is seen by the copy loop in save.
     */
    @Volatile
    private var isStop = false
    private var isDownloaded = false

    override val isDownloading: Boolean
        get() = downloading

    override fun stop() {
        isStop = true
    }

    override fun execute(): Observable<DomainGatewayResult<Boolean>> {
        return createRequest().map {
            save(it)
            // Reads the flag that save has just set. An IOException thrown by save skips this line
            // and reaches onErrorReturn as an error result.
            DomainGatewayResult(isDownloaded)
        }.onErrorReturn {
            DomainGatewayResult(it)
        }
    }

    private fun createRequest() =
            apiClientWrapper.client.create(AlbumService::class.java)
                    .downloadImages(imagesIds.joinToString(separator = ","))

    fun save(body: ResponseBody) {
        val totalSize = body.contentLength()
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            outputStream = listener.onPrepareOutputStream()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // No output stream, whether null or an IOException from the listener, ends the save as not
        // downloaded, and the body is closed unread.
        if (outputStream == null) {
            body.close()
            isDownloaded = false
            return
        }

        try {
            inputStream = body.byteStream()
            downloading = true
            val buffer = ByteArray(4 * 1024)

            var downloadSize: Long = 0
            var readSize = readFromBuffer(inputStream, buffer)
            while (readSize != -1) {
                if (isStop) {
                    isStop = false
                    isDownloaded = false
                    break
                }
                outputStream.write(buffer, 0, readSize)
                downloadSize += readSize.toLong()
                listener.onDownloadProgress(downloadSize, body.contentLength())
                readSize = readFromBuffer(inputStream, buffer)
            }
            // True only if the bytes written equal contentLength, so an unknown length of -1 gives
            // false. For 10000 bytes, reads of 4096, 4096 and 1808 add up to 10000.
            isDownloaded = downloadSize == totalSize
        } finally {
            // Reached after a normal end, a stop, or a read or write failure.
            outputStream.flush()
            outputStream.close()
            inputStream?.close()
            downloading = false
        }
    }

    /**
     * A null stream counts as end of input and returns -1, so the loop in save ends.
     */
    private fun readFromBuffer(inputStream: InputStream?, buffer: ByteArray): Int {
        return inputStream?.run {
            read(buffer)
        } ?: -1
    }
}
