/*
 * Inflates raw deflate data (no zlib header or checksum) back into the caller's buffer. Each call
 * queues the input plus the bytes 00 00 ff ff in decompressedBuffer, which inflaterSource drains,
 * so that queue must be empty on entry. Without noContextTakeover the inflater's dictionary
 * carries over from call to call.
 */
package app.compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

class Decompressor internal constructor(private val noContextTakeover: Boolean) : Closeable {
    private val decompressedBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(decompressedBuffer, inflater)

    @Throws(IOException::class)
    fun decompress(buffer: Buffer) {
        require(decompressedBuffer.size == 0L)
        if (noContextTakeover) inflater.reset()
        // writeAll moves every byte out of buffer, which then receives only the inflated output.
        decompressedBuffer.writeAll(buffer)
        decompressedBuffer.writeInt(0x0000ffff)

        // Reads until the inflater has consumed everything queued, including the four appended
        // bytes; bytesRead 100 with 10 queued stops at 110.
        val expectedBytes = inflater.bytesRead + decompressedBuffer.size
        do {
            inflaterSource.read(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < expectedBytes)
    }

    @Throws(IOException::class)
    override fun close() {
        inflaterSource.close()
    }
}
