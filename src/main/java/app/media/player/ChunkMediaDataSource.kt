/*
 * Serves a file to Android media playback as a MediaDataSource, taking the size from the file info
 * and positioned reads from the chunk reader.
 */
package app.media.player

import android.media.MediaDataSource
import app.model.FileInfo2
import crypto.chunkio.ChunkReader

internal class ChunkMediaDataSource(private val fileInfo: FileInfo2, private val chunkReader: ChunkReader) : MediaDataSource() {
    override fun close() {
    }

    override fun getSize(): Long {
        return fileInfo.size
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Reads with a non-zero offset go through a scratch array that is then copied into buffer
        // starting at offset.
        return if (offset == 0) {
            chunkReader.read(position, size, buffer)
        } else {
            val buffer2 = ByteArray(size)
            val retval = chunkReader.read(position, size, buffer2)
            buffer2.copyInto(buffer, offset)
            retval
        }
    }
}
