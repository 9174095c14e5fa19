package com.belnonex.evmelix.api.bll.file.archive.download

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

/**
 * # Description
 * Performs archive request to EvmeLix.
 * On preparing of [OutputStream] triggers [listener].
 * On per data chunk transfer triggers [listener].
 *
 * @param [RemoteFileDescriptor] base directory of the archived items
 * @param [RemoteFileListDescriptor] paths which are meant to be zipped
 * @param [StreamReadingGateway.Listener] listener for transfer progress
 */
class DownloadArchiveGatewayImpl(
    private val baseDirDescriptor: RemoteFileDescriptor,
    private val fileListDescriptor: RemoteFileListDescriptor,
    private val listener: StreamReadingGateway.Listener,
    private val apiClientWrapper: ApiClientWrapper
) : DownloadArchiveGateway {

    /**
     * Set from the disposing thread and read inside the copy loop.
     */
    @Volatile
    private var isStop: Boolean = false

    override fun execute() = apiClientWrapper.client
        .create(FileService::class.java)
        .let { download(it) }
        .map { save(it) }
        .map { DomainGatewayResult(it) }
        .onErrorReturn { DomainGatewayResult(it) }
        .doOnDispose { isStop = true }

    private fun download(service: FileService) = service.downloadArchive(
        baseDirDescriptor.path, baseDirDescriptor.pid,
        fileListDescriptor.paths, fileListDescriptor.ids
    )

    /**
     * Returns true when the bytes written equal the reported content length, or when the length
     * is unknown (-1) and the stream was read to its end.
     */
    private fun save(body: ResponseBody): Boolean {

        val contentLength: Long = body.contentLength()
        var input: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            // A failed output stream is logged and turned into a false result rather than an
            // error.
            outputStream = listener.onPrepareOutputStream()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val output = outputStream ?: run {
            body.close()
            return false
        }

        val buffer = ByteArray(4096)
        var total: Long = 0
        var count: Int = 0

        return try {
            input = body.byteStream()
            count = readFromBuffer(input, buffer)

            while (count != -1) {
                when {
                    isStop -> {
                        // The flag is reset so a later execute() on this instance can run again.
                        isStop = false
                        return false
                    }
                    else -> {
                        output.write(buffer, 0, count)
                        total += count.toLong()
                        // With a 4096-byte buffer and a 10000-byte body, progress is reported as
                        // 4096, 8192, then 10000.
                        listener.onDownloadProgress(total, body.contentLength())
                        count = readFromBuffer(input, buffer)
                    }
                }
            }
            total == contentLength || contentLength == -1L
        } finally {
            // The finally block runs even on an early return, so the output is flushed and closed
            // after a cancelled download too.
            output.flush()
            output.close()
            input?.close()
        }
    }

    /**
     * A null stream is treated like end of stream, so the loop ends without reading.
     */
    private fun readFromBuffer(inputStream: InputStream?, buffer: ByteArray) = when (inputStream) {
        null -> NO_READ_RESULT
        else -> inputStream.read(buffer)
    }

    companion object {
        private const val NO_READ_RESULT = -1
    }
}
