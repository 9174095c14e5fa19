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
import jobreason.JobStartReason
import app.access.DownloadStatusUtils
import app.upload.worker.JobNotificationComponents
import app.timeline.source.EntityLockManager
import locks.SourceLocks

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

        /**
         * KEEP means a call made while this work is already queued or running adds nothing new.
         */
        fun enqueue(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val uploadWork = OneTimeWorkRequest.Builder(FilePickerBackgroundJobWorker::class.java).build()
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, uploadWork)
        }
    }

    private val jobs = DownloadStatusUtils.filePickerJobs()
    /**
     * The worker runs only with full access; partial access leaves its jobs untouched.
     */
    override fun shouldRun() = accessManager.hasFullAccess

    override fun getJobs() = jobs

    override val workerTag = TAG
    /**
     * The lock key is derived from the worker tag, so it is the same for every instance of this
     * worker.
     */
    private val lockKey = SourceLocks.Key(workerTag)
    private val actionListener = NotificationActionReceiver.Listener { action ->
        when (action) {
            NotificationAction.PAUSE_ALL_FILE_PICKER -> {
                // The pause action starts a run with the manual start reason rather than stopping
                // work.
                launchJob { runJobWithReason(JobStartReason.MANUAL) }
            }
            NotificationAction.RESUME_ALL_FILE_PICKER -> {
                // Resume runs whatever jobs are still pending.
                launchJob { runPendingJobs() }
            }
            else -> Unit
        }
    }

    override fun getActionListener(): NotificationActionReceiver.Listener {
        return actionListener
    }

    override fun getLockKey() = lockKey
}
