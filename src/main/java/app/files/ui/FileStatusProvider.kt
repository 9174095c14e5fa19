/*
 * Works out a single status for a file from three checks run in parallel: whether it is a favorite
 * being downloaded, whether an upload job for it is queued in the loading service, and whether it
 * is locked. The three Singles are zipped, and the file cache migration flag is read only when all
 * three have emitted. The secondary constructor fills in the process-wide FileCacheMigration
 * instance. The upload check finishes only when the service callback runs.
 */
package app.files.ui

import com.annimon.stream.Stream
import app.access.BackgroundJob
import app.access.DownloadStatusUtils
import com.belnonex.evmelix.manager.FileCacheMigration
import app.di.providers2.FavoriteChecker
import app.download.TransferJobHandle
import app.lock.LockManager
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.util.FileMatcher
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Single

class FileStatusProvider constructor(private val filesLoadingModel: ServiceRequester,
                                     private val favoriteFileDownloadingPredicate: FavoriteChecker,
                                     private val fileCacheMigration: FileCacheMigration,
                                     private val lockManager: LockManager) {

    constructor(
        filesLoadingModel: ServiceRequester,
        favoriteFileDownloadingPredicate: FavoriteChecker,
        lockManager: LockManager
    ) : this(
        filesLoadingModel,
        favoriteFileDownloadingPredicate,
        FileCacheMigration.getInstance(),
        lockManager
    )

    enum class FileStatus {
        IDLE, FILE_IS_DOWNLOADING, MIGRATION_IN_PROGRESS, FILE_IS_UPLOADING
    }

    /**
     * Return file download status
     * Result can be influenced by favorite file downloading or
     * file in upload queue or
     * locked file or
     * running file cache migration
     */
    fun getFileStatus(file: FileInfo2): Single<FileStatus> {
        // The zip waits for all three sources, and an error from any one of them fails the whole
        // result.
        return Single.zip(
            favouriteDownloading(file),
            fileUploading(file),
            fileLocked(file)
        ) { favouriteFileDownloading: Boolean, fileIsUploading: Boolean, fileIsLocked: Boolean ->
            when {
                // The branch order sets the priority. For example, favorite=true with
                // uploading=true gives FILE_IS_DOWNLOADING. A migration in progress overrides
                // everything.
                fileCacheMigration.isMigrationInProgress -> FileStatus.MIGRATION_IN_PROGRESS
                favouriteFileDownloading -> FileStatus.FILE_IS_DOWNLOADING
                // A locked file is reported the same way as an uploading one.
                fileIsUploading || fileIsLocked -> FileStatus.FILE_IS_UPLOADING
                else -> FileStatus.IDLE
            }
        }
    }

    private fun favouriteDownloading(file: FileInfo2): Single<Boolean> {
        return favoriteFileDownloadingPredicate.checkFavorite(file)
    }

    private fun fileUploading(file: FileInfo2): Single<Boolean> {
        // Nothing is emitted until withService invokes its callback, so this Single stays pending
        // until the service is available.
        return Single.create { singleEmitter -> onUploadListenerSet(file, singleEmitter) }
    }

    private fun fileLocked(file: FileInfo2): Single<Boolean> {
        // Single.just evaluates isLockedBy when getFileStatus is called, not when the result is
        // subscribed to.
        return Single.just(lockManager.isLockedBy(FileMatcher.lockKeyOf(file)))
    }

    private fun onUploadListenerSet(file: FileInfo2, singleEmitter: SingleEmitter<Boolean>) {
        filesLoadingModel.withService { service ->
            queryUploadJobs(singleEmitter, service as ProgressDisplayViewService, file)
        }
    }

    private fun queryUploadJobs(singleEmitter: SingleEmitter<Boolean>, service: ProgressDisplayViewService, file: FileInfo2) {
        // Only TransferJobHandle entries among the returned upload-type jobs are checked, and an
        // empty list yields false.
        singleEmitter.onSuccess(
            Stream.of(service.filterRequests(ArrayList(DownloadStatusUtils.uploadTypes())) as List<BackgroundJob?>)
                .filter(::isCancelableUploadJob)
                .map(::castToCancelableJob)
                .anyMatch { job -> matchesFile(file, job) }
        )
    }

    private fun isCancelableUploadJob(job: BackgroundJob?) = job is TransferJobHandle

    /**
     * This is only reached after isCancelableUploadJob passed, so the cast cannot fail here.
     */
    private fun castToCancelableJob(job: BackgroundJob?) = job as TransferJobHandle

    private fun matchesFile(file: FileInfo2, job: TransferJobHandle) = job.matches(file)

}
