/*
 * Extracts the embedded picture from a file that is not fully cached by giving
 * MediaMetadataRetriever a media data source backed by a chunk reader. loadData builds the reader
 * and the source, then reports the picture or the error through the callback. The retriever is
 * released in every case. While a load runs it is also held in a field, so cancel can release it.
 */
package app.providers3

import com.bumptech.glide.load.DataSource
import android.media.MediaMetadataRetriever
import app.media.player.ChunkMediaDataSource
import app.model.FileInfo2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import crypto.chunkio.ChunkReaderFactory
import java.nio.ByteBuffer

class RemoteEmbeddedArtFetcher(
    private val fileInfo: FileInfo2,
    private val chunkReaderFactory: ChunkReaderFactory
) : DataFetcher<ByteBuffer> {
    private var metadataRetriever: MediaMetadataRetriever? = null

    override fun getDataClass(): Class<ByteBuffer> {
        return ByteBuffer::class.java
    }

    override fun cleanup() {
        // No-op
    }

    override fun cancel() {
        metadataRetriever?.let {
            runCatching {
                it.release()
            }
        }
        metadataRetriever = null
    }

    override fun getDataSource(): DataSource {
        // Glide takes the data source into account when it decides what to keep in its disk cache.
        return DataSource.REMOTE
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in ByteBuffer>
    ) {
        val metadataRetriever = MediaMetadataRetriever()
        this.metadataRetriever = metadataRetriever
        try {
            // Reader creation sits inside the try, so a failure there also reaches onLoadFailed
            // and the retriever is still released.
            val chunkReader = chunkReaderFactory.createReader(fileInfo)
            metadataRetriever.setDataSource(ChunkMediaDataSource(fileInfo, chunkReader))
            val picture = metadataRetriever.getEmbeddedPicture()
            // Missing art is delivered as null data, not as a failure.
            callback.onDataReady(picture?.let { ByteBuffer.wrap(it) })
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        } finally {
            runCatching {
                metadataRetriever.release()
            }
            this.metadataRetriever = null
        }
    }
}
