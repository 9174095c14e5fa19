/*
 * Upload step that acts only for a paused worker kind, recording the current time as the last
 * successful camera upload when the job repository reports at least one job, and logging that
 * time.
 */
package app.upload.steps

import com.belnonex.evmelix.loading.camera_upload.worker.WorkerKind
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2
import app.backgroundjob.repository.SyncQueries
import app.util3.awaitSingle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraUploadStatusHandler(
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val cameraUploadBackgroundJobInfoRepository: SyncQueries
) : UploadStep {
    /**
     * hasNoJobs is inverted, so true means at least one job exists; the result is awaited on the
     * IO dispatcher.
     */
    private suspend fun isCameraUploadJobActive() = cameraUploadBackgroundJobInfoRepository.hasNoJobs().map { !it }
        .awaitSingle(Dispatchers.IO)

    private suspend fun recordLastSuccessfulUpload() = withContext(Dispatchers.IO) {
        val timeMillis = System.currentTimeMillis()
        preferenceSettingsManager.setLastSuccessfulUploadDate(timeMillis)
        // The formatted time is used only for the log line; the preference keeps raw milliseconds.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss", Locale.ENGLISH)
        val formattedTime = dateFormat.format(Date(timeMillis))
        Log2.verbose(this@CameraUploadStatusHandler.javaClass.simpleName, "Last Successful Camera Upload Date: $formattedTime")
    }

    override suspend fun execute(kind: WorkerKind) {
        // Every kind other than PausedWorkerKind returns at once without querying the repository.
        when (kind) {
            is WorkerKind.PausedWorkerKind -> Unit
            else -> return
        }
        if (isCameraUploadJobActive()) recordLastSuccessfulUpload()
    }
}
