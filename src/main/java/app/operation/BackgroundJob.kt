/*
 * Base class for background jobs that are controlled from notification buttons. It receives each
 * NotificationAction as a receiver listener, checks WorkManager for the unique work named by the
 * subclass, and only acts when none of that work is running. Subclasses supply the notification
 * id, the work name and the tracked job types, plus a Completable that starts their worker.
 * cancelAll and resumeAll run their repository calls on the io scheduler and log any error under
 * the concrete class's simple name.
 */
package app.operation

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.backgroundjob.repository.SyncRepository
import app.log.Log2
import app.notify.manager.NotificationHost

abstract class BackgroundJob(private val context: Context, private val notificationManager: NotificationHost, private val backgroundJobInfoRepository: SyncRepository) : NotificationActionReceiver.Listener {

    private val workManager = WorkManager.getInstance(context)

    protected abstract val notificationId: Int
    protected abstract val workName: String
    protected abstract val statesToTrack: List<DownloadStatusUtils>

    // Actions are ignored while the unique work is still running
    override fun invoke(action: NotificationAction) {
        // get() blocks the calling thread until WorkManager returns the work infos.
        val result = workManager.getWorkInfosForUniqueWork(workName).get()
        // An empty list, meaning the work was never enqueued, counts as not running, so the action
        // is performed.
        if (!result.any { it.state == WorkInfo.State.RUNNING }) {
            performAction(action)
            // The notification is dismissed only after the action has been started, and only on
            // this non-running path.
            notificationManager.cancel(notificationId)
        }
    }

    protected abstract fun performAction(action: NotificationAction)

    protected abstract fun createCompletable(): io.reactivex.rxjava3.core.Completable

    private fun onCancelComplete() {

    }

    protected fun cancelAll() {
        // Cancels repository jobs of the tracked types; nothing here stops a worker that is
        // already running.
        backgroundJobInfoRepository.cancelActiveJobs(statesToTrack)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                onCancelComplete()
            }, {
                Log2.errorWithException(this::class.java.simpleName, it)
            })
    }

    private fun onResumeComplete() {

    }

    protected fun resumeAll() {

        // Resumes only when the repository reports jobs in FAILED among the tracked states;
        // otherwise the chain stops before resetFailedJobs and the worker start.
        backgroundJobInfoRepository.getJobsByStatusesAndTypes(listOf(TransferState.FAILED), statesToTrack)
            .map { it.isNotEmpty() }
            .filter { it }
            .flatMapCompletable { backgroundJobInfoRepository.resetFailedJobs(statesToTrack) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .andThen(createCompletable())
            .subscribe({
                onResumeComplete()
            }, {
                Log2.errorWithException(this::class.java.simpleName, it)
            })
    }
}
