/*
 * Turns camera upload on with the wifiOnly choice fixed at construction. When upload was already
 * enabled, it first cancels the running uploader.
 */
package app.camera.upload2

import app.functional.ValueProducer
import autoupload2.AutoUploadScheduler
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class CameraUploadEnabler(
    private val wifiOnly: Boolean,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val mobileLocalImagesUploader: CameraUploadManager,
    private val automaticUploadScheduler: AutoUploadScheduler
) : ValueProducer<Unit> {
    override fun produce() {
        if (preferenceSettingsManager.isCameraUploadEnabled()) {
            mobileLocalImagesUploader.cancel()
        }
        preferenceSettingsManager.setCameraUploadEnabled(true)
        // The enabled flag is already set here, so the policy is applied with upload marked on.
        automaticUploadScheduler.applyPolicy(wifiOnly)
    }
}
