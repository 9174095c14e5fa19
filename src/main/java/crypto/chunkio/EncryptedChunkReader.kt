/*
 * Presents the plain-text view of an encrypted remote file. Each read maps the requested plain
 * range to an encrypted range with calculateOffsetsCryptRead and reads that range from the wrapped
 * reader into a scratch buffer. decData then decrypts it into the caller's array. plainSize is
 * derived once from fileInfo.size when the reader is built. Any failure is logged and rethrown as
 * an ErrnoException with EIO.
 */
package crypto.chunkio

import android.system.ErrnoException
import android.system.OsConstants
import app.log.Log2
import app.model.FileInfo2
import com.belnonex.evrimex.EvriMexNative
import kotlin.math.min

class EncryptedChunkReader(
        private val fileInfo: FileInfo2,
        private val fileKey: EvriMexNative.evrimex_key,
        private val chunkReader: ChunkReader
) : ChunkReader {

    private val plainSize: Long = EvriMexNative.convertCryptToPlainSize(getEncryptedSize())

    private lateinit var encryptedBuffer: ByteArray

    private fun getEncryptedSize(): Long {
        return fileInfo.size
    }

    /**
     * The reused buffer is sized only on the first call, from that call's plainLength. For
     * example, 8128 gives 2 blocks (8192 bytes) and 5000 gives 1 + 2 = 3 blocks (12288 bytes). A
     * later read needing more bytes gets a fresh array that is not kept.
     */
    private fun getEncryptedBuffer(plainLength: Int, cryptLength: Int): ByteArray {
        if (!::encryptedBuffer.isInitialized) {
            // sized in whole 4096-byte encrypted blocks
            val chunkCount = if (plainLength % 4064 != 0) plainLength / 4064 + 2 else plainLength / 4064
            encryptedBuffer = ByteArray(chunkCount * 4096)
        }
        return if (cryptLength <= encryptedBuffer.size) encryptedBuffer else ByteArray(cryptLength)
    }

    /**
     * Transparently decrypts the read bytes back to their plain-text form before returning them
     *
     * @param offset the offset to read this file
     * @param length the number of bytes to be read
     * @param data the byte array that receives the decrypted bytes
     */
    override fun read(offset: Long, length: Int, data: ByteArray): Int {
        try {
            var length: Long = length.toLong()
            // The length is clamped to the plain bytes left, so an offset at or past plainSize
            // returns 0 without reading.
            length = min(length, plainSize - offset)
            if (length <= 0) {
                return 0
            }
            val rw_range = EvriMexNative.calculateOffsetsCryptRead(offset, length, getEncryptedSize())
            val offsetToReadEncrypted = rw_range.crypt_read_offset
            val encryptedReadLength = rw_range.crypt_read_size.toInt()
            val plainDataLength = length.toInt()
            val encrypted = getEncryptedBuffer(plainDataLength, encryptedReadLength)
            val encryptedLength = chunkReader.read(offsetToReadEncrypted, encryptedReadLength, encrypted)
            // A short encrypted read fails the whole call instead of decrypting partial data.
            if (encryptedLength != encryptedReadLength) {
                throw Exception("Can't read required bytes count")
            }
            EvriMexNative.decData(fileKey, offset, getEncryptedSize(), encryptedReadLength.toLong(), encrypted, length, data)
            // The returned count is the clamped plain length, not the caller's requested length.
            return plainDataLength
        } catch (e: Exception) {
            Log2.warnWithException("Failed to load file chunk", e)
            throw ErrnoException("ChunkGateway I/O", OsConstants.EIO, e)
        }
    }
}
