/*
 * Schedules one unique WorkManager job that runs UploadAndShareFileWorker, reports whether that
 * job is idle, and shows a message through an injected builder. Construction injects
 * messageBuilderFactory, which showUploadMessage needs.
 */
package app.share.upload

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.belnonex.evmelix.widget.actions.share.worker.UploadAndShareFileWorker
import app.di2.AppComponent
import app.builder.RequestBuilderProvider
import app.builder.UiState

class UploadAndShareScheduler(private val context: Context) {

    init {
        AppComponent.from(context).inject(this)
    }

    lateinit var messageBuilderFactory: RequestBuilderProvider

    fun isUploadIdle(): Boolean {
        // get() blocks the calling thread until WorkManager returns the work info.
        val workInfos = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork("UPLOAD_AND_SHARE_FILE_WORKER").get()
        // Idle when no work exists under that name or its first entry has reached a finished
        // state.
        return if (workInfos.isNotEmpty()) workInfos[0].state.isFinished else true
    }

    fun enqueueUpload() {
        val uploadWork = OneTimeWorkRequest.Builder(UploadAndShareFileWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // KEEP drops the new request while a job with this name is still pending or running.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "UPLOAD_AND_SHARE_FILE_WORKER",
            ExistingWorkPolicy.KEEP,
            uploadWork
        )
    }

    fun showUploadMessage() {
        messageBuilderFactory.create().setText(context.getString(com.belnonex.evmelix.R.string.downloading_n))
            .setState(UiState.idle)
            .setContext(context)
            .show()
    }
}
