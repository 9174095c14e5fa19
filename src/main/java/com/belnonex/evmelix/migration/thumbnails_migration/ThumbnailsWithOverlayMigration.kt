/*
 * Deletes thumbnail subdirectories whose names carry a video extension, walking the thumbnail
 * cache folder on an I/O thread. Success sets a preference flag so later calls skip the work;
 * after a failure the flag stays unset and the next call retries, and a disposable blocks
 * overlapping runs.
 */
package com.belnonex.evmelix.migration.thumbnails_migration

import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.manager.FileProcessingManager
import com.belnonex.evmelix.core.provider.interfaces.PathProvider
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class ThumbnailsWithOverlayMigration @Inject constructor(
    private val pathProvider: PathProvider,
    private val logger: Logger,
    private val preferenceSettingsManager: PreferenceSettingsManager
) {
    private var disposable: Disposable = Disposables.disposed()

    fun migrate() {
        if (!isInProgress() && shouldMigrate()) {
            val thumbnailsDir = File(pathProvider.getThumbnailCacheFolderPath())

            disposable = Completable
                    .fromAction { deleteThumbnailsWithOverlay(thumbnailsDir) }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { preferenceSettingsManager.setThumbnailsWithOverlayMigrated() },
                            { logger.printStackTrace(it) }
                    )
        }
    }

    // Walks the directory tree and removes every directory whose name has a video extension
    private fun deleteThumbnailsWithOverlay(dir: File) {
        // The root is tested too; if isVideoContent accepts mp4, a directory named clip.mp4 is
        // deleted whole without visiting its children, while one named cache has an empty
        // extension and is descended into.
        if (FileProcessingManager.isVideoContent(dir.extension)) {
            FileUtils.deleteDir(dir)
        } else {
            dir.forEachChildDir { deleteThumbnailsWithOverlay(it) }
        }
    }

    /**
     * A null listFiles result, for a missing or unreadable directory, makes this a no-op; plain
     * files are skipped.
     */
    private fun File.forEachChildDir(action: (File) -> Unit) =
        listFiles()?.filter { it.isDirectory }?.forEach { action(it) }

    private fun shouldMigrate() = !preferenceSettingsManager.thumbnailsWithOverlayMigrated()

    private fun isInProgress(): Boolean = !disposable.isDisposed
}
