/*
 * Picks how embedded art bytes for a file are fetched: if the cache predicate accepts the file,
 * the art is read from the cached local copy; otherwise a fetcher reads it in chunks.
 */
package app.providers3

import app.filter3.CachedFileSizeFilter
import app.model.FileInfo2
import app.storage3.FileStorage
import com.bumptech.glide.load.data.DataFetcher
import crypto.chunkio.ChunkReaderFactory
import java.nio.ByteBuffer

class FileDataFetcherFactory internal constructor(
    private val cacheManager: FileStorage,
    private val fullyCachedFilePredicate: CachedFileSizeFilter,
    private val chunkReaderFactory: ChunkReaderFactory
) {
    /**
     * The !! in the cached branch relies on getFile returning a file whenever the predicate
     * passes.
     */
    fun createDataFetcher(fileInfo: FileInfo2): DataFetcher<ByteBuffer> {
        return if (fullyCachedFilePredicate.test(fileInfo)) {
            // Using cached file
            LocalEmbeddedArtFetcher(cacheManager.getFile(fileInfo)!!)
        } else {
            RemoteEmbeddedArtFetcher(fileInfo, chunkReaderFactory)
        }
    }
}
