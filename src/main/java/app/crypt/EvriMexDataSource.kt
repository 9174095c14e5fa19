/*
 * Serves the plaintext bytes of a remotely stored encrypted file as a Media3 DataSource. open
 * fixes a plaintext start position and byte count. Each read maps the requested plaintext range to
 * encrypted offsets through EvriMexNative, fetches the encrypted bytes, decrypts them and copies
 * them into the player's buffer. Fetches go through a single cached chunk of up to 3 MiB.
 * position, remaining and cachedChunk carry state across calls, so open must run before any read.
 */
package app.crypt

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.log.Log2
import app.model.FileInfo2
import app.units.BinaryUnit
import com.belnonex.evrimex.EvriMexNative
import download.FileRangeDownload
import java.io.IOException
import java.io.InputStream
import session.Result

@UnstableApi
class EvriMexDataSource(
    private val sourceInfo: FileInfo2,
    private val key: EvriMexNative.evrimex_key?,
    private var apiClientWrapper: ApiClientWrapper
) : DataSource {
    /**
     * Set by open and returned by getUri.
     */
    private var uri: Uri? = null
    /**
     * Plaintext bytes still to deliver; read returns -1 once this reaches zero.
     */
    private var remaining: Long = 0
    /**
     * Current offset in plaintext coordinates, not encrypted ones.
     */
    private var position: Long = 0

    // used to cache last read chunk
    private var cachedChunk: DataHolder? = null
    /**
     * Size of the stored file, which holds the encrypted bytes.
     */
    private val fileSize = sourceInfo.size
    /**
     * Plaintext length, used as the upper bound for ranges accepted by open.
     */
    private val plainSize = EvriMexNative.convertCryptToPlainSize(fileSize)
    /**
     * Largest span fetched per network request; later reads that fall inside the span are served
     * from cachedChunk.
     */
    private val chunkSize = BinaryUnit.MiB.toBytes(3)

    /**
     * True when [offset, offset + length) lies inside the cached range, for example chunk
     * 0..3145728 with offset 1000 and length 500.
     */
    private fun isChunkCached(offset: Long, length: Int): Boolean {
        return (cachedChunk?.from ?: 0) <= offset &&
                (cachedChunk?.to ?: 0) >= offset + length
    }

    /**
     * Turns an absolute offset into an index inside the cached array. For a chunk starting at
     * 4096, offset 5000 gives index 904.
     */
    private fun readCachedBytes(offset: Long, length: Int): ByteArray {
        val start = cachedChunk?.from
        val from = (offset - (start ?: 0)).toInt()
        return cachedChunk?.byteArray?.copyOfRange(from, from + length) ?: ByteArray(0)
    }

    /**
     * Returns the encrypted bytes for the range and refills the cache first when the range lies
     * outside it.
     */
    private fun fetchChunk(offset: Long, length: Int): ByteArray {
        if (!isChunkCached(offset, length)) {
            // update chunk
            val maxFileRangeSize = minOf(chunkSize, sourceInfo.size)
            // Requests up to chunkSize bytes starting at the requested offset, which is more than
            // the current read may need.
            val request = FileRangeDownload(
                apiClientWrapper,
                sourceInfo.path,
                offset,
                maxFileRangeSize.toInt()
            )
            // Takes the first emitted item, blocking the calling thread, and reads its value as
            // the downloaded bytes.
            val byteArray = (request
                .produce()
                .blockingFirst() as Result?)
                ?.value as ByteArray?
            if (byteArray != null) {
                // The end of the range comes from the bytes actually received, not from the
                // requested size.
                cachedChunk = DataHolder(offset, offset + byteArray.size, byteArray)
            }
        }

        // read from cachedChunk
        return readCachedBytes(offset, length)
    }

    @OptIn(markerClass = [UnstableApi::class])
    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        // For example, position 100 with length -1 and plainSize 1000 leaves remaining at 900, so
        // open returns 900.
        position = dataSpec.position
        uri = dataSpec.uri
        remaining = if (dataSpec.length == -1L) {
            // crypt size -> plain size (max size)
            plainSize - position
        } else dataSpec.length

        // Rejects empty ranges and ranges that run past the plaintext end.
        if (remaining > 0 && position + remaining <= plainSize) {
            return remaining
        }

        throw IOException(
            "Unsatisfiable range: [" + position + ", " + dataSpec.length
                    + "], length: " + plainSize
        )
    }

    @OptIn(markerClass = [UnstableApi::class])
    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) {
            return 0
        }
        if (remaining == 0L) {
            return -1
        }

        // A 4096-byte request with 900 remaining reads only 900 bytes.
        val bytesRemaining = minOf(readLength.toLong(), remaining)
        // Converts the plaintext position and length into the encrypted offset and size to fetch,
        // plus the plaintext offset and size to decrypt.
        val offsetsRead = EvriMexNative.calculateOffsetsCryptRead(
            position,
            bytesRemaining,
            fileSize
        )
        if (key == null) {
            return -1
        }
        try {
            key.let {
                val cryptEncData = fetchChunk(
                    offsetsRead.crypt_read_offset,
                    offsetsRead.crypt_read_size.toInt()
                )

                // Sized to the plaintext length reported by the offset calculation.
                val decryptedMaxData = ByteArray(offsetsRead.plain_size.toInt())

                EvriMexNative.decData(
                    it,
                    offsetsRead.plain_offset,
                    offsetsRead.crypt_file_size,
                    cryptEncData.size.toLong(),
                    cryptEncData,
                    decryptedMaxData.size.toLong(),
                    decryptedMaxData
                )

                // Copies plain_size decrypted bytes into the caller's buffer, starting at the
                // caller's offset.
                System.arraycopy(
                    decryptedMaxData,
                    0,
                    buffer,
                    offset,
                    offsetsRead.plain_size.toInt()
                )
            }
        } catch (err: Exception) {
            // Any failure in fetch or decrypt is logged and reported to the player as an I/O error.
            Log2.errorWithException(this::class.java.simpleName, err)
            throw IOException(err)
        }

        // Advances by the clamped count, so after the 900-byte example remaining is 0 and the next
        // read returns -1.
        position += bytesRemaining
        remaining -= bytesRemaining

        return bytesRemaining.toInt()
    }

    /**
     * Clears only the uri; position, remaining and the cached chunk stay as they are.
     */
    override fun close() {
        uri = null
    }

    override fun addTransferListener(transferListener: TransferListener) {
        // not implemented
    }

    override fun getUri(): Uri? {
        return uri
    }
}
