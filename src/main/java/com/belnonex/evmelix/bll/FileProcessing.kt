/*
 * Works out one status for a file by combining three per-file checks (a favorites download, an
 * active upload job and a path lock) with two global migration flags. getFileProcessingStatus zips
 * the three Singles, and once all have emitted it reads both migration flags inside the combiner,
 * so a running migration outranks every per-file result.
 */
package com.belnonex.evmelix.bll

import com.annimon.stream.Stream
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType
import com.belnonex.evmelix.core.background.jobs.CancelableUploadJob
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager
import com.belnonex.evmelix.manager.FileCacheMigration
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration
import com.belnonex.evmelix.utils.getFullPathWithDecodedFileName
import io.reactivex.Single
import javax.inject.Inject

class FileProcessing(
    private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
    private val favoritesController: IFavoritesController,
    private val fileCacheMigration: FileCacheMigration,
    private val fileToDatabaseMigration: FileToDatabaseMigration,
    private val lockManager: LockManager<String>
) {

    /**
     * Used for injection; it takes the cache migration from FileCacheMigration.getInstance(),
     * while the primary constructor lets callers pass one in.
     */
    @Inject
    constructor(
        filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
        favoritesController: IFavoritesController,
        fileToDatabaseMigration: FileToDatabaseMigration,
        lockManager: LockManager<String>
    ) : this(
        filesLoadingModel,
        favoritesController,
        FileCacheMigration.getInstance(),
        fileToDatabaseMigration,
        lockManager
    )

    fun getFileProcessingStatus(file: FileInfo): Single<FileProcessingStatus> =
        Single.zip(
            isFavouriteFileDownloading(file),
            isFileUploading(file),
            isFileLocked(file),
            { favouriteFileDownloading, fileIsUploading, fileIsLocked ->
                when {
                    // Branches are checked top to bottom, so a file that is both downloading and
                    // locked reports FILE_IS_DOWNLOADING, and a running cache migration hides
                    // both.
                    fileCacheMigration.isMigrationInProgress -> FileProcessingStatus.MIGRATION_IN_PROGRESS
                    fileToDatabaseMigration.getMigrationIsInProgress() -> FileProcessingStatus.MIGRATION_TO_DATABASE_IN_PROGRESS
                    favouriteFileDownloading -> FileProcessingStatus.FILE_IS_DOWNLOADING
                    // A held lock on the file's path is reported the same as an active upload job.
                    fileIsUploading || fileIsLocked -> FileProcessingStatus.FILE_IS_UPLOADING
                    else -> FileProcessingStatus.IDLE
                }
            }
        )

    /**
     * Turns the controller's callback into a Single that emits whatever value the controller
     * passes back.
     */
    private fun isFavouriteFileDownloading(file: FileInfo): Single<Boolean> =
        Single.create<Boolean> { singleEmitter ->
            favoritesController.isFileDownloading(file, singleEmitter::onSuccess)
        }

    /**
     * Only active UPLOAD jobs of type CancelableUploadJob are considered, and other jobs are
     * dropped; with no matching job, anyMatch yields false.
     */
    private fun isFileUploading(file: FileInfo): Single<Boolean> =
        Single.create<Boolean> { singleEmitter ->
            filesLoadingModel.execute { service ->
                singleEmitter.onSuccess(
                    Stream.of(service.getActiveJobsByType(BackgroundJobType.UPLOAD))
                        .filter { backgroundJob -> backgroundJob is CancelableUploadJob }
                        .map { backgroundJob -> backgroundJob as CancelableUploadJob }
                        .anyMatch { job -> job.isAssociatedWith(file) }
                )
            }
        }

    /**
     * Single.just takes an already computed value, so the lock is checked when
     * getFileProcessingStatus is called, not on subscription.
     */
    private fun isFileLocked(file: FileInfo): Single<Boolean> =
        Single.just(lockManager.isLocked(file.getFullPathWithDecodedFileName()))

    /**
     * Declaration order has no effect, because priority comes from the when in
     * getFileProcessingStatus.
     */
    enum class FileProcessingStatus {
        IDLE,
        FILE_IS_DOWNLOADING,
        MIGRATION_IN_PROGRESS,
        MIGRATION_TO_DATABASE_IN_PROGRESS,
        FILE_IS_UPLOADING
    }

}
