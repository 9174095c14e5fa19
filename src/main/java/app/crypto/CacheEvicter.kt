/*
 * Deletes the cache file that the PathsFactory resolves for a given FileInfo2 entity.
 */
package app.crypto

import app.model.FileInfo2
import app.storage4.PathsFactory
import app.util3.PathUtils

class CacheEvicter(
    private val cacheProviderFactory: PathsFactory,
) {

    fun invalidate(entity: FileInfo2) {
        val path = cacheProviderFactory.create(entity)
            .getCacheFile()

        PathUtils.delete(path)
    }
}
