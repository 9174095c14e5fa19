/*
 * Removes a leftover .thumbnails folder under the cache storage folder by deleting it recursively
 * on an I/O thread. It acts only when that folder exists and no earlier deletion is still running,
 * and failures go to the logger.
 */
package com.belnonex.evmelix.migration.thumbnails_migration

import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.provider.EvmelixPathProvider
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File

class ThumbnailsMigration(
        private val evmelixPathProvider: EvmelixPathProvider,
        private val logger: Logger
) {
    private var disposable: Disposable = Disposables.disposed()

    fun migrate() {
        if (!isInProgress() && shouldMigrate()) {
            disposable = Completable
                    .fromAction { oldThumbnailCacheFolder.deleteRecursively() }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {},
                            { logger.printStackTrace(it) }
                    )
        }
    }

    private fun shouldMigrate(): Boolean {
        return oldThumbnailCacheFolder.exists()
    }

    /**
     * This is rebuilt on every access: a cache path of /data/cache gives /data/cache/.thumbnails,
     * so the next check picks up a changed provider path.
     */
    private val oldThumbnailCacheFolder: File
        get() = File(evmelixPathProvider.getCacheStorageFolderPath() + SEPARATOR + OLD_THUMBNAILS_DIR)

    private fun isInProgress(): Boolean = !disposable.isDisposed

    companion object {
        private const val SEPARATOR = "/"
        private const val OLD_THUMBNAILS_DIR = ".thumbnails"
    }

}
