/*
 * Encrypts a strictly sequential stream of plain writes with one file key and passes the encrypted
 * bytes to the wrapped ByteSink. Whole multiples of 4064 bytes are encrypted at once, and the
 * remainder waits in a pending buffer for later writes or flush. bytesWritten counts plain bytes
 * already encrypted, so write accepts only the offset bytesWritten plus pendingLength.
 */
package app.chunkwriter

import android.system.ErrnoException
import android.system.OsConstants
import app.log.Log2
import com.belnonex.evrimex.EvriMexNative

class EncryptingChunkWriter(private val fileKey: EvriMexNative.evrimex_key, private val chunkWriter: ByteSink) : ByteSink {
    // Holds plain bytes until a multiple of 4064 bytes can be encrypted
    private val lazyBuffer = lazy { ByteArray(4064) }
    private val buffer: ByteArray
        get() = lazyBuffer.value
    private lateinit var bytesToEncryptBuffer: ByteArray
    private var pendingLength = 0
    private var bytesWritten = 0L
    /**
     * Holds the largest plain end offset handed to the native calls so far. writeEncrypted raises
     * it before it computes offsets.
     */
    private var cryptOffset = 0L

    private fun flushPendingWithEncryption() {
        if (pendingLength > 0) {
            try {
                val writeRawData = ByteArray(pendingLength)
                buffer.copyInto(writeRawData, 0, 0, pendingLength)
                writeEncrypted(bytesWritten, pendingLength, writeRawData)
            } catch (e: Exception) {
                Log2.warnWithException("Failed to write file chunk", e)
                throw ErrnoException("ChunkGateway I/O", OsConstants.EIO, e)
            }
        }
    }

    private fun storePending(length: Int, fileData: ByteArray) {
        fileData.copyInto(buffer, pendingLength, 0, length)
        pendingLength += length
    }

    private fun mergeWithPending(compoundBufferSize: Int, fileData: ByteArray): ByteArray {
        if (!::bytesToEncryptBuffer.isInitialized) bytesToEncryptBuffer = ByteArray(compoundBufferSize)
        // The cached array is reused only when its size matches. Any other size gets a fresh array
        // that is not kept.
        val compoundBuffer = bytesToEncryptBuffer.takeIf { it.size == compoundBufferSize } ?: ByteArray(compoundBufferSize)
        if (pendingLength > 0) buffer.copyInto(compoundBuffer, 0, 0, pendingLength)
        fileData.copyInto(compoundBuffer, pendingLength, 0, compoundBufferSize - pendingLength)
        return compoundBuffer
    }

    private fun storeForPending(length: Int, encryptedLength: Int, fileData: ByteArray) {
        // Example: with 1000 pending, 5000 new and 4064 encrypted, pending becomes 1936, and the
        // last 1936 bytes of fileData move to the start of the buffer.
        pendingLength += length - encryptedLength
        bytesWritten += encryptedLength
        if (pendingLength > 0) fileData.copyInto(buffer, 0, length - pendingLength, length)
    }

    private fun writeEncrypted(offset: Long, length: Int, fileData: ByteArray) {
        cryptOffset = maxOf(cryptOffset, offset + length)
        // The native call turns the plain range into the encrypted offset and size used for the
        // delegate write.
        val cryptWriteOffsets = EvriMexNative.calculateOffsetsPlainWrite(offset, length.toLong(), cryptOffset)
        val encryptedData = ByteArray(cryptWriteOffsets.crypt_write_size.toInt())
        EvriMexNative.encData(fileKey, offset, length.toLong(), cryptOffset, fileData, EmptyBytes.getEmpty(), EmptyBytes.getEmpty(), encryptedData)
        chunkWriter.write(cryptWriteOffsets.crypt_write_offset, encryptedData.size, encryptedData)
    }

    override fun write(writeOffset: Long, length: Int, fileData: ByteArray) {
        try {
            // Any failure in this block is rethrown as an EIO ErrnoException, including this check
            // and any ErrnoException from the delegate.
            if (bytesWritten + pendingLength != writeOffset) {
                throw Exception("Inconsistent data writing is not supported")
            }
            if (pendingLength + length < 4064) {
                storePending(length, fileData)
            } else {
                // Rounds the combined length down to a multiple of 4064. The remainder is always
                // below 4064, so it fits the pending buffer.
                val compoundBufferSize = 4064 * ((pendingLength + length) / 4064)
                val compoundBuffer = mergeWithPending(compoundBufferSize, fileData)
                writeEncrypted(writeOffset - pendingLength, compoundBufferSize, compoundBuffer)
                storeForPending(length, compoundBufferSize, fileData)
            }
        } catch (e: Exception) {
            Log2.warnWithException("Failed to write file chunk", e)
            throw ErrnoException("ChunkGateway I/O", OsConstants.EIO, e)
        }
    }

    override fun flush() {
        flushPendingWithEncryption()
        chunkWriter.flush()
    }
}
