/*
 * Extracts the embedded picture from a cached local media file for Glide. loadData opens a
 * MediaMetadataRetriever on the file path, then reports either the picture bytes or the failure.
 * The retriever is released afterwards in every case. While a load runs, the retriever is also
 * kept in a field so that cancel can release it.
 */
package app.providers3

import com.bumptech.glide.load.DataSource
import android.media.MediaMetadataRetriever
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.nio.ByteBuffer

class LocalEmbeddedArtFetcher(
    private val cachedFile: File,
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
        return DataSource.LOCAL
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in ByteBuffer>
    ) {
        val metadataRetriever = MediaMetadataRetriever()
        this.metadataRetriever = metadataRetriever
        try {
            metadataRetriever.setDataSource(cachedFile.path)
            val picture = metadataRetriever.getEmbeddedPicture()
            // A file without embedded art gives null, which is passed to onDataReady as empty data
            // rather than reported as a failure.
            callback.onDataReady(picture?.let { ByteBuffer.wrap(it) })
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        } finally {
            runCatching {
                metadataRetriever.release()
            }
            // Clearing the field after release means a later cancel finds nothing and does not
            // release the retriever a second time.
            this.metadataRetriever = null
        }
    }
}
