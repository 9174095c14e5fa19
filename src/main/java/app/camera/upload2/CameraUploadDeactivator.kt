/*
 * Switches camera upload off by tearing down each piece in turn: the stored camera upload jobs,
 * the scheduled upload work, the running uploader, the enabled flag and the checksum tracker.
 */
package app.camera.upload2

import app.backgroundjob.repository.SyncRepository
import app.functional.ValueProducer
import app.sync2.ChecksumTracker
import autoupload2.AutoUploadScheduler
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.schedulers.Schedulers
import app.access.DownloadStatusUtils

class CameraUploadDeactivator(
    private val jobInfoRepository: SyncRepository,
    private val automaticUploadScheduler: AutoUploadScheduler,
    private val mobileLocalImagesUploader: CameraUploadManager,
    private val preferenceSettingsManager: PreferenceSettingsManager
) : ValueProducer<Unit> {

    private val checksumTracker = ChecksumTracker.getInstance()

    /**
     * The job deletion is subscribed on the io scheduler and not awaited. It may therefore still
     * be running when produce() returns and the later steps have already executed.
     */
    private fun cancelCameraUploadJobs() {
        jobInfoRepository.deleteJobsByTypes(listOf(DownloadStatusUtils.CAMERA_UPLOAD))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun produce() {
        cancelCameraUploadJobs()
        automaticUploadScheduler.cancelUploadWork()
        mobileLocalImagesUploader.cancel()
        preferenceSettingsManager.setCameraUploadEnabled(false)
        checksumTracker.reset()
    }
}
