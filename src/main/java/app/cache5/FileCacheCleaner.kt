/*
 * Deletes directories under a root path whose extension the processing manager reports as being
 * processed, and otherwise walks down into subdirectories, on the IO scheduler. start() runs the
 * walk only when no earlier run is still active and the preference flag shows no completed clean.
 * The flag is set only after the walk finishes without throwing. Errors go to
 * FileCleanupErrorHandler and leave the flag unset, so a later start() tries again.
 */
package app.cache5

import app.crypto.FileProcessingManager
import app.util3.PathUtils
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import settings.keys.KeyNames

class FileCacheCleaner(
    private val pathProvider: KeyNames,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val fileProcessingManager: FileProcessingManager,
) {
    /**
     * Starts out disposed, so the first start() sees no active run.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val isActive: Boolean
        get() = !disposable.isDisposed

    private val shouldClean: Boolean
        get() = !preferenceSettingsManager.isCacheCleaned()

    fun start() {
        if (!isActive && shouldClean) {
            val file = File(pathProvider.keyOwner())
            disposable = Completable
                .fromAction {
                    cleanDirectory(file)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ preferenceSettingsManager.setCacheCleaned() }, FileCleanupErrorHandler::onError)
        }
    }

    // Deletes matching directories, otherwise descends into the subdirectories
    private fun cleanDirectory(file: File) {
        if (fileProcessingManager.isProcessing(file.extension)) {
            PathUtils.deleteRecursive(file)
        } else {
            file.listFiles()
                ?.filter { it.isDirectory }
                ?.forEach { cleanDirectory(it) }
        }
    }
}
