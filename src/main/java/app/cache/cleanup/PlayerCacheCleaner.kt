package app.cache.cleanup

import app.cache4.CacheKeyFactory
import app.model.FileInfo2
import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * The player cache's cleaner, CacheCleanerComposite's second consumer: drops what the player cached
 * for a file, under the key built from the file's URL (CacheKeyFactory).
 */
class PlayerCacheCleaner(private val cache: Cache) : SecondConsumer {
    override fun accept(value: Any?) {
        cache.removeResource(CacheKeyFactory.buildCacheKey2(value as FileInfo2))
    }
}
