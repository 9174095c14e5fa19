package com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.upload.factory.UriTriggeredUploadScheduler
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker
import app.backgroundjob.repository.SyncQueries
import app.log.Log2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import app.playback.PlaybackRepository

class UriTriggeredUploadWorker(
	context: Context,
	params: WorkerParameters,
	private val scheduler: UriTriggeredUploadScheduler,
	private val transformation: PlaybackRepository,
	private val jobInfoRepository: SyncQueries,
	) : CoroutineWorker(context, params) {

	override suspend fun doWork(): Result {
		val result = runCatching {
			if (triggeredContentUris.isNotEmpty()) {
				val urisToTrigger = transformation.transform(triggeredContentUris)
				if (urisToTrigger.isNotEmpty()) {
					// The URIs must be synced before the upload worker is enqueued, so that it
					// sees them.
					jobInfoRepository.enqueueJobTemplates(urisToTrigger).await()
					CameraUploadBackgroundJobWorker.enqueueUniqueWork(context = applicationContext)
				}
			}
		}
		// Any exception from the transform, the sync or the enqueue is logged and turns into
		// failure; the scheduler is still re-armed. A cancelled run (cancelUploads) is not
		// re-armed.
		return result.exceptionOrNull()
			?.also { Log2.errorWithException(javaClass.simpleName, it) }
			?.let {
				if (it is CancellationException) throw it
				scheduler.scheduleIfAllowed()
				Result.failure()
			}
			?: run {
				// Re-arming also happens on success, including when no URIs were triggered or none
				// survived the transform.
				scheduler.scheduleIfAllowed()
				Result.success()
			}
	}
}
