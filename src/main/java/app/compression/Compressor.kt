package app.compression

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.DeflaterSink

class Compressor internal constructor(private val noContextTakeover: Boolean) : Closeable {
    private val compressedBuffer = Buffer()
    /**
     * Raw deflate (nowrap) at the default level -1, so no zlib header or checksum.
     */
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(compressedBuffer, deflater)

    fun compress(buffer: Buffer) {
        // Must start empty; every call drains it fully into the caller's buffer.
        require(compressedBuffer.size == 0L)
        // Without context takeover each message starts from a fresh dictionary.
        if (noContextTakeover) deflater.reset()
        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()
        // Drop the 4-byte trailer when the output ends with it, otherwise append a single zero byte.
        if (compressedBuffer.endsWith(DeflateTrailer.bytes)) {
            val newSize = compressedBuffer.size - 4
            compressedBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            compressedBuffer.writeByte(0)
        }
        // The write above consumed the input, so the buffer now holds only the compressed message.
        buffer.write(compressedBuffer, compressedBuffer.size)
    }

    override fun close() {
        deflaterSink.close()
    }

    private fun Buffer.endsWith(suffix: ByteString): Boolean {
        return rangeEquals(size - suffix.size, suffix)
    }

    /** The empty stored block a sync flush ends with: 00 00 00 ff ff. */
    private object DeflateTrailer {
        val bytes: ByteString = "000000ffff".decodeHex()
    }
}
