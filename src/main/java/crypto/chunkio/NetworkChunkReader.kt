/*
 * Reads byte ranges of a remote file by issuing a FileRangeDownload for each call and blocking
 * until its first result arrives. A result carrying a value becomes an in-memory stream, and one
 * without a value becomes an error. The chain is retried while the default RetryPolicy allows. The
 * bytes are then copied into the caller's array, and failures are logged and rethrown as an
 * ErrnoException with EIO.
 */
package crypto.chunkio

import android.system.ErrnoException
import android.system.OsConstants
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.StoppableOutput
import app.log.Log2
import app.model.FileInfo2
import app.util3.RetryPolicy
import download.FileRangeDownload
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.math.min

class NetworkChunkReader(
        private val fileInfo: FileInfo2,
        private val apiClientWrapper: ApiClientWrapper
) : ChunkReader {

    private fun createRequest(offset: Long, length: Int): StoppableOutput<ByteArray> {
        return FileRangeDownload(apiClientWrapper, fileInfo.path, offset, length)
    }

    /**
     * Only the first emission counts, and retry resubscribes to the request chain on error.
     * blockingGet holds the calling thread until a result or a final error.
     */
    private fun openStream(offset: Long, length: Int): InputStream {
        val policy = RetryPolicy.defaultPolicy()
        return createRequest(offset, length)
                .produce()
                .firstOrError()
                .flatMap { result -> if (result.value != null) Single.just<InputStream>(ByteArrayInputStream(result.value as ByteArray)) else Single.error(result.error)
                }
                .retry { retryCount, throwable -> policy.shouldRetry(retryCount, throwable) }
                .blockingGet()
    }

    /**
     * Loops because one read may return fewer bytes than asked. It stops at the end of the stream,
     * so it can return fewer than length when the download is short.
     */
    private fun readFully(stream: InputStream, data: ByteArray, length: Int): Int {
        var dataOffset = 0
        while (dataOffset < length) {
            val count = stream.read(data, dataOffset, length - dataOffset)
            if (count < 0) break
            dataOffset += count
        }
        return dataOffset
    }

    override fun read(offset: Long, length: Int, data: ByteArray): Int {
        try {
            // Clamp to the bytes left in the file: a size of 100, offset 90 and length 30 give 10.
            // An offset at or past the size returns 0 with no request.
            val length = min(length.toLong(), fileInfo.size - offset).toInt()
            if (length <= 0) return 0
            // use closes the stream even when readFully throws.
            openStream(offset, length).use { stream -> return readFully(stream, data, length) }
        } catch (e: Exception) {
            Log2.warnWithException("Failed to load file chunk", e)
            throw ErrnoException("ChunkGateway I/O", OsConstants.EIO, e)
        }
    }
}
