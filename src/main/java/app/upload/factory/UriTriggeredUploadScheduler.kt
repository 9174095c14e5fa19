/*
 * Schedules one WorkManager job that runs UriTriggeredUploadWorker when content under the provided
 * media URIs changes, but only with full media access. cancelUploads removes the job by the same
 * unique name.
 */
package app.upload.factory

import android.content.Context
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.media.MediaUriProvider
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker

class UriTriggeredUploadScheduler internal constructor(
    context: Context,
    private val getMediaStoreTriggerUri: MediaUriProvider,
    private val hasFullMediaAccessPredicate: FullMediaAccessChecker
) {
    private val workManager = WorkManager.getInstance(context)

    fun scheduleIfAllowed() {
        // Without full access nothing is enqueued, and any job already queued is left as it is.
        if (hasFullMediaAccessPredicate.isFullMediaAccessGranted(Unit)) {
            val newUploadRequest = createUploadRequest(getMediaStoreTriggerUri.execute(Unit))
            // REPLACE under a fixed unique name drops any pending request on each call and
            // enqueues a fresh one, so at most one such job stays queued.
            workManager.enqueueUniqueWork(URI_TRIGGERED_UPLOAD_TAG, ExistingWorkPolicy.REPLACE, newUploadRequest)
        }
    }

    private fun createUploadRequest(uris: List<Uri>) =
        OneTimeWorkRequest.Builder(UriTriggeredUploadWorker::class.java)
            .setConstraints(Constraints.Builder().apply {
                // Passing true makes each trigger also fire for changes to descendant URIs of that
                // URI.
                uris.forEach { addContentUriTrigger(it, true) }
            }
                .build()).build()

    fun cancelUploads() {
        workManager.cancelUniqueWork(URI_TRIGGERED_UPLOAD_TAG)
    }

    companion object {
        private const val URI_TRIGGERED_UPLOAD_TAG = "URI_TRIGGERED_UPLOAD_TAG"
    }
}
