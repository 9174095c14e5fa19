/*
 * Serves decrypted bytes of one remote encrypted file to the player as a DataSource. open fixes a
 * plaintext read window. Each read maps its plaintext range to an encrypted byte range through the
 * native offset calculation, gets those bytes through a one-chunk cache, decrypts them with the
 * file key and copies the plaintext into the player's buffer. open must run before read, because
 * read relies on readPosition and bytesRemaining set there.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evrimex.EvriMexNative.evrimex_key
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.player.playback_factory.exo.datasource.get.chunked.file.DataHolder
import com.belnonex.evmelix.player.playback_factory.exo.datasource.get.chunked.file.GetFileChunkGateway
import java.io.IOException
import kotlin.math.min

internal class EncryptedHttpDataSource(
    private val sourceInfo: FileInfo,
    private val fileKey: evrimex_key?,
    private var apiClientWrapper: ApiClientWrapper
): DataSource {

    /**
     * Cached encrypted chunk with its file offsets. Each new download replaces it, and close
     * leaves it in place, so a reopen can reuse it.
     */
    private var dataHolder: DataHolder? = null

    private var fileUri: Uri? = null

    /**
     * Next plaintext position to serve. Only a successful read advances it.
     */
    private var readPosition = 0L

    /**
     * Plaintext bytes still owed for the current window. When this reaches zero, read reports end
     * of input.
     */
    private var bytesRemaining = 0L

    private val cryptFileSize = sourceInfo.contentLength

    /**
     * Plaintext length derived from the encrypted length. open checks every range against it.
     */
    private val plainFileSize = EvriMexNative.convertCryptToPlainSize(cryptFileSize)

    /**
     * Download size of 3 * 1024 * 1024 bytes, capped by the file length when fetched.
     */
    private val chunkSize = 1024 * 1024 * 3

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        readPosition = dataSpec.position
        fileUri = dataSpec.uri
        // An unset length means reading to the end: position 100 in a 1000-byte plaintext leaves
        // 900 bytes.
        bytesRemaining = if (dataSpec.length == C.LENGTH_UNSET.toLong()) {
            plainFileSize - dataSpec.position
        } else {
            dataSpec.length
        }

        // Position 100 with length 950 in a 1000-byte plaintext ends past the size, so it throws.
        if (bytesRemaining <= 0 || (readPosition + bytesRemaining) > plainFileSize) {
            throw IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length + "]" + ", length: " + plainFileSize)
        }
        return bytesRemaining
    }

    override fun addTransferListener(transferListener: TransferListener) {
        // not used
    }

    override fun getUri(): Uri? {
        return fileUri
    }

    @Throws(IOException::class)
    override fun close() {
        fileUri = null
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) {
            return 0
        } else if (bytesRemaining == 0L) {
            return C.RESULT_END_OF_INPUT
        } else {
            // Caps the request at what the window allows: asking for 8192 bytes with 500 remaining
            // reads 500.
            val needToRead = min(readLength.toLong(), bytesRemaining ).toInt()
            // Gives the encrypted range to fetch, plus the plaintext offset and size that
            // decrypting it yields.
            val offsetsInfo = EvriMexNative.calculateOffsetsCryptRead(readPosition, needToRead.toLong(), cryptFileSize)
            val byteArray = loadEncryptedDataChunk(offsetsInfo.crypt_read_offset, offsetsInfo.crypt_read_size.toInt())
            // without a file key the data cannot be decrypted
            if (fileKey == null) {
                return C.RESULT_END_OF_INPUT
            }
            try {
                val plainByteArray = ByteArray(offsetsInfo.plain_size.toInt())
                EvriMexNative.decData(
                    fileKey,
                    offsetsInfo.plain_offset,
                    offsetsInfo.crypt_file_size,
                    byteArray.size.toLong(),
                    byteArray,
                    offsetsInfo.plain_size.toLong(),
                    plainByteArray
                )
                System.arraycopy(plainByteArray, 0, buffer, offset, offsetsInfo.plain_size.toInt())
            } catch (e: Exception) {
                e.printStackTrace()

                // A failed decrypt is reported to the player as an I/O error, not as the end of
                // the file.
                throw IOException(e)
            }

            // The counters advance only after a successful copy, so a failed decrypt leaves the
            // position unchanged.
            readPosition += needToRead.toLong()
            bytesRemaining -= needToRead

            return needToRead
        }
    }

    /**
     * Returns exactly the requested encrypted bytes. A new chunk starting at offset is downloaded
     * only when the cached chunk does not cover the range.
     */
    private fun loadEncryptedDataChunk(offset: Long, needToRequestBytesCount: Int): ByteArray {
        if (containsNeededRange(offset, needToRequestBytesCount).not()) {
            val size = min(chunkSize.toLong(), sourceInfo.contentLength).toInt()
            val getFileRange =
                GetFileChunkGateway(apiClientWrapper, sourceInfo.fullPath, offset, size).execute()

            // Blocks for the first gateway result. A null payload keeps the previous chunk.
            val byteArray = (getFileRange.blockingFirst() as DomainGatewayResult?)?.result as ByteArray?
            if (byteArray != null) {
                dataHolder = DataHolder(offset, offset + byteArray.size, byteArray)
            }
        }

        return getNeededRange(offset, needToRequestBytesCount)
    }

    private fun containsNeededRange(offset: Long, needToRequestBytesCount: Int): Boolean {
        // With nothing cached, both bounds default to zero, so any non-empty range fails the check
        // and a download follows.
        return (dataHolder?.from ?: 0L) <= offset && (dataHolder?.to ?: 0L) >= offset + needToRequestBytesCount
    }

    private fun getNeededRange(offset: Long, needToRequestBytesCount: Int): ByteArray {
        // For a chunk starting at 1000 and an offset of 1500, the index into the array is 500.
        val localOffset = (offset - (dataHolder?.from ?: 0L)).toInt()

        return dataHolder?.byteArray?.copyOfRange(
            localOffset,
            localOffset + needToRequestBytesCount
        ) ?: ByteArray(0)
    }
}
