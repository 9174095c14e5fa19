/*
 * Deletes the thumbnails folder inside the cache folder on the IO scheduler. scheduleCleanup()
 * starts a run only when none is active and the folder exists at that moment. Success is ignored,
 * and failures go to ThumbnailCleanupErrorHandler.
 */
package app.cache5

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import settings.keys.PathProvider

class ThumbnailCacheCleaner(
    private val evmelixPathProvider: PathProvider
) {
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Rebuilt on each access, so the existence check and the deletion each ask the path provider
     * again.
     */
    private val thumbnailDir: File
        get() = File(evmelixPathProvider.getCacheFolderPath() + PATH_SEPARATOR + THUMBNAILS_DIR)

    private val isActive: Boolean
        get() = !disposable.isDisposed

    private val thumbnailDirExists: Boolean
        get() = thumbnailDir.exists()

    fun scheduleCleanup() {
        if (!isActive && thumbnailDirExists) {
            disposable = Completable
                .fromAction {
                    thumbnailDir.deleteRecursively()
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, ThumbnailCleanupErrorHandler::onError)
        }
    }

    companion object {
        private const val PATH_SEPARATOR = "/"
        private const val THUMBNAILS_DIR = ".thumbnails"
    }
}
