/*
 * Passes each FileInfo2 to two cleaners in a fixed order, so a single Consumer can clear both
 * caches.
 */
package app.cache.cleanup

import app.model.FileInfo2

class CacheCleanerComposite(
    private val thumbnailCacheCleaner: FirstConsumer,
    private val playerCacheCleaner: SecondConsumer
) : Consumer<FileInfo2> {

    override fun accept(fileInfo: FileInfo2) {
        clean(fileInfo)
    }

    fun clean(entity: FileInfo2) {
        // If this cleaner throws, the second cleaner is never called for that entity.
        thumbnailCacheCleaner.accept(entity)
        playerCacheCleaner.accept(entity)
    }
}
