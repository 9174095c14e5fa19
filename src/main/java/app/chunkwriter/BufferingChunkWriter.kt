/*
 * Merges contiguous writes into one buffer of at most chunkSize bytes and forwards each run to the
 * wrapped ByteSink as a single write at the run's start offset. The buffer is created on the first
 * write and grows by doubling. A gap in offsets or a flush sends the buffered bytes on, and
 * oversized writes bypass the buffer.
 */
package app.chunkwriter

class BufferingChunkWriter(private val chunkWriter: ByteSink, private val chunkSize: Int) : ByteSink {
    private lateinit var buffer: ByteArray
    private var bufferedLength = 0
    private var bufferStartOffset = 0L

    private fun flushBuffer(writeOffset: Long) {
        if (bufferedLength > 0) {
            chunkWriter.write(bufferStartOffset, bufferedLength, buffer)
            bufferedLength = 0
        }
        bufferStartOffset = writeOffset
    }

    private fun ensureCapacity(newLength: Int) {
        val newBufferSize = bufferSize(newLength)
        if (newBufferSize > buffer.size) {
            val newBuffer = ByteArray(newBufferSize)
            if (bufferedLength > 0) {
                buffer.copyInto(newBuffer, 0, 0, bufferedLength)
            }
            buffer = newBuffer
        }
    }

    // Doubles the buffer size until the data fits or the chunk size is reached
    private fun bufferSize(minimalSize: Int): Int {
        var newSize = buffer.size
        // Example: with size 4, chunkSize 64, 3 bytes buffered and 10 needed, the size goes 4, 8,
        // 16, and 16 holds 13. maxOf(1, …) lets an empty array start growing.
        while (newSize < chunkSize && bufferedLength + minimalSize > newSize) {
            newSize = minOf(chunkSize, maxOf(1, 2 * newSize))
        }
        return newSize
    }

    private fun initBuffer(minCapacity: Int) {
        if (!::buffer.isInitialized) {
            buffer = ByteArray(minOf(minCapacity, chunkSize))
        }
    }

    /**
     * Fills the rest of the buffer from the start of fileData, sends it, then copies the remainder
     * into a new run. Example: size 8, 6 buffered, 5 new gives 2 copied, 8 sent, 3 kept.
     */
    private fun writeToChunks(writeOffset: Long, length: Int, fileData: ByteArray) {
        val storageCapacity = buffer.size - bufferedLength
        writeStorage(0, storageCapacity, fileData)
        flushBuffer(writeOffset + storageCapacity)
        writeStorage(storageCapacity, length - storageCapacity, fileData)
    }

    private fun writeStorage(srcOffset: Int, length: Int, fileData: ByteArray) {
        fileData.copyInto(buffer, bufferedLength, srcOffset, srcOffset + length)
        bufferedLength += length
    }

    override fun write(writeOffset: Long, length: Int, fileData: ByteArray) {
        initBuffer(length)
        ensureCapacity(length)
        // The buffer can be smaller than length only once it has reached chunkSize. Such data goes
        // straight to the delegate after the buffered bytes are sent.
        if (length > buffer.size) {
            flushBuffer(0)
            chunkWriter.write(writeOffset, length, fileData)
        } else {
            if (writeOffset != bufferStartOffset + bufferedLength) flushBuffer(writeOffset)
            if (bufferedLength + length > buffer.size) writeToChunks(writeOffset, length, fileData)
            else writeStorage(0, length, fileData)
        }
    }

    override fun flush() {
        flushBuffer(0)
        chunkWriter.flush()
    }
}
