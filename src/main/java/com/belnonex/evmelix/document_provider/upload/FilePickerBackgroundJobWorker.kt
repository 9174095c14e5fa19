/*
 * Runs file-picker background jobs as a WorkManager one-time worker built on BackgroundJobWorker.
 * The overridden members supply that base with the file-picker job list, a log tag, a held lock
 * entity, a resume condition and a notification listener. enqueue registers the worker as unique
 * work under TAG. Pause and resume actions from notifications reach the worker through the
 * listener, which starts the matching step with launchChild.
 */
package com.belnonex.evmelix.document_provider.upload

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.backgroundjob.repository.SyncOperations
import com.belnonex.evmelix.loading.camera_upload.worker.BackgroundJobWorker
import app.jobfactory.PresenterCreator
import app.upload.steps.UploadStepFactory
import app.operation.NotificationAction
import app.operation.NotificationActionReceiver
import app.access.DownloadStatusUtils
import app.upload.worker.JobNotificationComponents
import app.timeline.source.EntityLockManager
import app.network.state.DownloadState
import app.timeline.source.LockableEntity

internal class FilePickerBackgroundJobWorker(
    appContext: Context,
    params: WorkerParameters,
    components: JobNotificationComponents,
    jobFactory: PresenterCreator,
    backgroundJobInfoRepository: SyncOperations,
    jobFinishHandlerProvider: UploadStepFactory,
    lockManager: EntityLockManager,
) : BackgroundJobWorker(
    appContext,
    params,
    components,
    jobFactory,
    backgroundJobInfoRepository,
    jobFinishHandlerProvider,
    lockManager,
) {
    companion object {

        private const val TAG = "FilePickerBackgroundJobWorker"

        @JvmStatic
        fun start(context: Context) = enqueue(context)

        /**
         * Because of ExistingWorkPolicy.KEEP, a call made while work named TAG is still pending or
         * running keeps that work and drops the new request.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val uploadWork = OneTimeWorkRequest.Builder(FilePickerBackgroundJobWorker::class.java).build()
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, uploadWork)
        }
    }

    override val jobs = DownloadStatusUtils.filePickerJobs()
    /**
     * Resuming requires the current network to be online and Wi-Fi to be available; if either is
     * missing, this returns false.
     */
    override fun isResumable() = currentNetworkState.isOnline && currentNetworkState.isWifiAvailable

    override val logTag = TAG
    /**
     * The lock is held for this worker's own source, shared with other holders.
     */
    override val lockableEntity: LockableEntity = LockableEntity.Held()
    /**
     * Only the file-picker pause and resume actions are handled, each through launchChild; every
     * other action falls through to Unit.
     */
    override val actionListener = object : NotificationActionReceiver.Listener {
        override fun invoke(action: NotificationAction) {
        when (action) {
            NotificationAction.PAUSE_ALL_FILE_PICKER -> {
                // The pause action pauses the running job with the manual reason.
                launchChild { pauseWork(DownloadState.MANUAL) }
            }
            NotificationAction.RESUME_ALL_FILE_PICKER -> {
                launchChild { resumeIfEnabled() }
            }
            else -> Unit
        }
        }
    }
}
