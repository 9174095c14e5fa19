/*
 * Background job for the file picker that tracks the states returned by filePickerJobs. It starts
 * FilePickerBackgroundJobWorker when its completable is subscribed. Notification actions either
 * resume everything or cancel everything, and any other action, pause-all included, is ignored
 * here.
 */
package app.filepicker.notification

import android.content.Context
import app.access.DownloadStatusUtils
import app.backgroundjob.repository.SyncRepository
import app.notify.manager.NotificationHost
import app.operation.BackgroundJob
import app.operation.NotificationAction
import app.operation.NotificationAction.CLOSED_FILE_PICKER
import app.operation.NotificationAction.RESUME_ALL_FILE_PICKER
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker
import io.reactivex.rxjava3.core.Completable

class FilePickerWorkerJob(
    private val context: Context,
    private val notificationManager: NotificationHost,
    backgroundJobInfoRepository: SyncRepository
) : BackgroundJob(
    context,
    notificationManager,
    backgroundJobInfoRepository
) {
    private val workerName = FilePickerBackgroundJobWorker::class.java.simpleName
    private val actions = DownloadStatusUtils.filePickerJobs()
    override val notificationId: Int = 11

    override val statesToTrack: List<DownloadStatusUtils> = actions

    override val workName: String = workerName

    /**
     * Only resume-all and close have effects; every other action falls into the empty branch.
     */
    protected override fun performAction(action: NotificationAction) {
        when (action) {
            RESUME_ALL_FILE_PICKER -> resumeAll()
            CLOSED_FILE_PICKER -> cancelAll()
            else -> {}
        }
    }

    /**
     * fromAction defers the worker start until subscription, and the start repeats on each new
     * subscribe.
     */
    override fun createCompletable(): Completable =
        Completable.fromAction { startFilePickerWorker(this) }

    private fun startFilePickerWorker(job: FilePickerWorkerJob) {
        FilePickerBackgroundJobWorker.start(job.context)
    }
}
