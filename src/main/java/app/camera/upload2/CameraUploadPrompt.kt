/*
 * Checks whether camera upload can keep running against its remote upload directory. When that
 * directory is missing, it asks the user through a two-button dialog. checkAndPrompt yields true
 * when upload continues and false when it is off or declined. Confirming clears checksums, the
 * last success date and the upload history before emitting true. Cancelling deactivates upload
 * through the activation controller.
 */
package app.camera.upload2

import android.content.Context
import app.autoupload.PlayerStore
import app.checkbox.ButtonPairDialog
import app.rx.transformers.SingleIoMainTransformer
import app.sync2.ChecksumTracker
import com.belnonex.evmelix.R
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import task.runner.SafeTaskRunner

class CameraUploadPrompt(
    private val tryCatchExceptionHandler: SafeTaskRunner,
    private val cameraUploadHistoryRepository: PlayerStore,
    private val cameraUploadActivationController: CameraUploadActivationController,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val mobileAutoUploadFolderExistsPredicate: UploadDirectoryExistsChecker
) {

    private fun deactivateCameraUpload() {
        cameraUploadActivationController.deactivateUpload()
    }

    private fun activateAndClearHistory(emitter: SingleEmitter<Boolean>) {
        ChecksumTracker.getInstance().reset()
        preferenceSettingsManager.clearLastSuccessfulCameraUploadDate()
        // History removal runs on the io scheduler; the emitter succeeds once it is done, so the
        // upload started from the result sees the empty history.
        cameraUploadHistoryRepository.getPlayer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ emitter.onSuccess(true) }, { emitter.tryOnError(it) })
    }

    /**
     * Single.create shows a new dialog for each subscription. The Single stays pending until one
     * of the dialog buttons is pressed.
     */
    private fun showPrompt(context: Context) = Single.create<Boolean> { emitter ->
        showDialog(context, emitter)
    }

    private fun showDialog(context: Context, emitter: SingleEmitter<Boolean>) = ButtonPairDialog(context, tryCatchExceptionHandler,
        R.string.cameraupload_deleteexistinguploads_title, R.string.cameraupload_deleteexistinguploads_message,
        R.string.common_switchon, R.string.common_cancel, { onConfirm(emitter) }, { onCancel(emitter) }).show()

    private fun onConfirm(emitter: SingleEmitter<Boolean>) {
        activateAndClearHistory(emitter)
    }

    /**
     * Deactivation runs before false is emitted, so subscribers see upload already switched off.
     */
    private fun onCancel(emitter: SingleEmitter<Boolean>) {
        deactivateCameraUpload()
        emitter.onSuccess(false)
    }

    fun checkAndPrompt(context: Context): Single<Boolean> {
        // Example: a directory is configured and upload is enabled, but the remote check finds the
        // directory missing, so the dialog decides. With no directory configured, the result is
        // false without any remote call.
        return if (preferenceSettingsManager.hasCameraUploadDirectory() && preferenceSettingsManager.isCameraUploadEnabled()) {
            mobileAutoUploadFolderExistsPredicate.checkUploadDirExists(Unit)
                .compose(SingleIoMainTransformer())
                .flatMap { directoryExists ->
                    if (directoryExists as Boolean) Single.just(true)
                    else showPrompt(context)
                }
        } else {
            Single.just(false)
        }
    }
}
