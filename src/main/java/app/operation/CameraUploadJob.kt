/*
 * Camera upload job that tracks photo job types under unique work "BackgroundJobWorker" and owns
 * notification id 7. Cancel and closed actions cancel the tracked jobs. Resume resets failed jobs
 * and then starts the upload worker. Pause and the file-picker actions do nothing.
 */
package app.operation

import android.content.Context
import app.access.DownloadStatusUtils
import app.backgroundjob.repository.SyncRepository
import app.notify.manager.NotificationHost
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker

internal class CameraUploadJob(private val context: Context, private val notificationManager: NotificationHost, backgroundJobInfoRepository: SyncRepository) : BackgroundJob(context, notificationManager, backgroundJobInfoRepository) {

    override val workName = "BackgroundJobWorker"

    /**
     * The photo types are copied into a list once, when the job is constructed.
     */
    override val statesToTrack = DownloadStatusUtils.photoTypes().toList()
    override val notificationId = 7

    /**
     * fromAction delays starting the worker until the Completable is subscribed, which happens
     * after the repository steps in resumeAll.
     */
    override fun createCompletable(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromAction { startUploadWorker() }

    private fun startUploadWorker() {
        CameraUploadBackgroundJobWorker.start(context)
    }

    override fun performAction(action: NotificationAction) {
        // Every constant is listed, so a new NotificationAction has to be given a branch here.
        when (action) {
            NotificationAction.PAUSE_ALL -> {}
            NotificationAction.CANCEL_ALL -> cancelAll()
            NotificationAction.RESUME_ALL -> resumeAll()
            NotificationAction.CLOSED -> cancelAll()
            NotificationAction.PAUSE_ALL_FILE_PICKER -> {}
            NotificationAction.RESUME_ALL_FILE_PICKER -> {}
            NotificationAction.CLOSED_FILE_PICKER -> {}
        }
    }
}
