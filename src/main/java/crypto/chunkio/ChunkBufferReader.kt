/*
 * Wraps another ChunkReader with one reusable window of bufferSize bytes, so that small reads at
 * nearby offsets are served from memory. The window covers bufferOffset up to bufferOffset plus
 * bufferLength. It is refilled from the wrapped reader whenever a read starts outside it. The
 * array is allocated lazily on the first fill.
 */
package crypto.chunkio

import kotlin.math.min

class ChunkBufferReader(
        private val chunkReader: ChunkReader,
        private val bufferSize: Int
) : ChunkReader {

    private val buffer = lazy(::allocateBuffer)

    private var bufferLength = 0

    private var bufferOffset = 0L

    private fun allocateBuffer(): ByteArray {
        return ByteArray(bufferSize)
    }

    private fun fillBuffer(offset: Long) {
        bufferLength = chunkReader.read(offset, bufferSize, getBuffer())
        bufferOffset = offset
    }

    private fun getBuffer(): ByteArray {
        return buffer.value
    }

    private fun copyFromBuffer(offset: Long, length: Int, data: ByteArray): Int {
        val start = (offset - bufferOffset).toInt()
        System.arraycopy(getBuffer(), start, data, 0, length)
        return length
    }

    /**
     * The first copy takes the window's remaining bytes, and the window then refills at its end
     * for the rest. Example: a window of 0..100 and a read of 30 at offset 90 copies 10 bytes,
     * refills at 100, then copies min(new bufferLength, 20). It returns 30, or fewer if the refill
     * returned less.
     */
    private fun copyAcrossBuffer(offset: Long, length: Int, data: ByteArray): Int {
        val start = (bufferOffset + bufferLength - offset).toInt()
        copyFromBuffer(offset, start, data)
        fillBuffer(bufferOffset + bufferLength)
        val partialLength = min(bufferLength, length - start)
        if (partialLength > 0) {
            System.arraycopy(getBuffer(), 0, data, start, partialLength)
        }
        return start + partialLength
    }

    override fun read(offset: Long, length: Int, data: ByteArray): Int {
        // Reads longer than the window skip buffering and leave the window untouched.
        if (length > bufferSize) return chunkReader.read(offset, length, data)
        // bufferLength starts at 0, so the first read always fills the window.
        if (offset < bufferOffset || offset >= bufferOffset + bufferLength) {
            fillBuffer(offset)
        }
        return if (length + offset > bufferOffset + bufferLength) copyAcrossBuffer(offset, length, data)
        else copyFromBuffer(offset, length, data)
    }
}
