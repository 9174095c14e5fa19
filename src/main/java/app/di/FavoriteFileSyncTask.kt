package app.di

import app.access.BackgroundJob
import app.crypto.FileProcessingManager
import app.di.providers2.LockedFilePredicate
import app.download5.FileOperationFactory
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.storage3.FileStorage
import app.cache.cleanup.Consumer
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import java.io.File
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import javax.inject.Provider

/**
 * Task compares local file and [newFileInfo] and downloads new file if needed
 *
 * @property cacheManagerProvider provides cache manager
 * @property thumbnailCacheCleaner provides thumbnail cache cleaner
 * @property filesLoadingModel provides file loading model
 * @property backgroundJobFactoryProvider provides background job factory
 * @property favoriteFileLockedPredicate provides favorite file locked predicate
 * @property fileProcessingManager provides file processing manager
 * @property apiClientWrapper provides api client wrapper
 * @property newFileInfo  contains new file info
 * @constructor Create new [FavoriteFileSyncTask]
 */
class FavoriteFileSyncTask constructor(
    private val cacheManagerProvider: Provider<FileStorage>,
    private val thumbnailCacheCleaner: Provider<Consumer<FileInfo2>>,
    private val filesLoadingModel: ServiceRequester,
    private val backgroundJobFactoryProvider: Provider<FileOperationFactory>,
    private val favoriteFileLockedPredicate: LockedFilePredicate,
    private val fileProcessingManager: FileProcessingManager,
    private val apiClientWrapper: ApiClientWrapper,
    private val newFileInfo: List<FileInfo2>
) : Presenters {

    /**
     * Schedules downloads for missing or outdated cached files, skipping locked ones, and reports
     * one combined state.
     */
    override operator fun invoke(): Presenters.State {
        var hasProtected = false
        val downloadJobs = mutableListOf<BackgroundJob>()
        for (fileInfo in newFileInfo) {
            val localFile = cacheManagerProvider.get().getFile(fileInfo)
            // A file absent from the cache is always downloaded, without the lock check.
            if (!localFile.exists()) {
                downloadJobs.add(createJob(fileInfo))
                continue
            }
            // Outdated means a different size or an older local timestamp than the server reports.
            if (localFile.isSizeChanged(fileInfo) || localFile.isModifiedAfter(fileInfo)) {
                // Locked files are kept as they are and only flag the result as Done when nothing
                // else downloads.
                if (favoriteFileLockedPredicate.isLocked(localFile)) {
                    hasProtected = true
                    continue
                }

                // The stale copy and its thumbnail are removed before the replacement job is
                // queued.
                localFile.delete()
                thumbnailCacheCleaner.get().accept(fileInfo)
                downloadJobs.add(createJob(fileInfo))
            }
        }
        // The service is only started when there is at least one job.
        if (downloadJobs.isNotEmpty()) {
            showProgress(downloadJobs)
        }
        return resolveResult(downloadJobs, hasProtected)
    }

    private fun showProgress(downloadJobs: MutableList<BackgroundJob>) {
        filesLoadingModel.withService { service ->
            (service as ProgressDisplayViewService).startUploads(downloadJobs)
        }
    }

    private fun createJob(fileInfo: FileInfo2): BackgroundJob {
        val backgroundJobFactory = backgroundJobFactoryProvider.get()
        // Image checks come first, so a file matching both predicates gets the image job.
        return when {
            fileProcessingManager.isImage(fileInfo) -> backgroundJobFactory.newCloudTask(fileInfo, apiClientWrapper)
            fileProcessingManager.isExtendedType(fileInfo) -> backgroundJobFactory.newDirectTask(fileInfo, apiClientWrapper)
            else -> backgroundJobFactory.newSharedTask(fileInfo, apiClientWrapper)
        }
    }

    private fun resolveResult(downloadJobs: MutableList<BackgroundJob>, hasProtected: Boolean): Presenters.State =
        when {
            // Nothing downloaded and nothing locked, which includes an empty input list; the cause
            // is the input count.
            downloadJobs.isEmpty() && !hasProtected -> Presenters.State.Error(newFileInfo.size)
            // Any scheduled download gives Idle, even when some files were locked.
            downloadJobs.isNotEmpty() -> Presenters.State.Idle.INSTANCE
            else -> Presenters.State.Done.INSTANCE
        }

    private fun File.isSizeChanged(fileInfo: FileInfo2): Boolean = length() != fileInfo.size

    // Local copy is older than the server version
    private fun File.isModifiedAfter(fileInfo: FileInfo2): Boolean = lastModified() < fileInfo.lastModified
}
