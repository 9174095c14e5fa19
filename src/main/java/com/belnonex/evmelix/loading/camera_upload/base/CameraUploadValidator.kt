/*
 * Checks that the remote folder used for automatic camera upload still exists and acts on the
 * result. validateAutoUploadFolder runs the metadata check off the main thread. It then either
 * starts the local image uploader or shows a dialog. In that dialog, yes resets the stored upload
 * state and history and then starts the uploader again, while no turns automatic upload off.
 */
package com.belnonex.evmelix.loading.camera_upload.base

import android.content.Context

import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.utils.rx.IoToMainSingleTransformer
import com.belnonex.evmelix.dependency_injection.qualifiers.Default
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository
import com.belnonex.evmelix.loading.camera_upload.preparator.CameraUploadPreconditions
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CameraUploadValidator @Inject constructor(
    @Default
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: PidRepository,
    private val tryCatchExceptionHandler: TryCatchExceptionHandler,
    private val cameraUploadHistoryRepository: CameraUploadHistoryRepository,
    private val cameraUploadActivationController: CameraUploadActivationController,
    private val mobileLocalImagesUploader: MobileLocalImagesUploader,
    private val internetAvailableActionExecutor: InternetAvailableActionExecutor,
    private val uploadPathsProvider: UploadPathsProvider,
    private val preferenceSettingsManager: PreferenceSettingsManager,
) {

    /**
     * Looks up metadata for the upload folder and emits true unless the result carries a not-found
     * error. Any other error still counts as existing: a failed request that is not a not-found
     * error yields true. singleOrError fails the Single if the lookup emits no result or more than
     * one.
     */
    fun mobileAutoUploadFolderExists(): Single<Boolean> =
        GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository)
            .create(getUploadDirPath())
            .execute()
            .singleOrError()
            .map { it.error == null || !NotFoundApiExceptionPredicate().satisfied(it.error) }

    fun validateAutoUploadFolder(context: Context) {
        // Runs only when the interstitial has been passed and camera photo upload is enabled;
        // otherwise the call does nothing.
        if (preferenceSettingsManager.autoUploadInterstitialHasBeenProceed() && preferenceSettingsManager.cameraPhotoUpload()) {
            // The check runs on the io scheduler and the result is handled on the main thread,
            // because the result may open a dialog. Errors from the check are ignored.
            mobileAutoUploadFolderExists()
                .compose(IoToMainSingleTransformer())
                .subscribe({ exists ->
                    if (exists) {
                        mobileLocalImagesUploader.run()
                    } else {
                        showRecreateFolderDialog(context)
                    }
                }, { })
        }
    }

    /**
     * The path is asked of the provider on every check rather than kept in a field.
     */
    private fun getUploadDirPath(): String = uploadPathsProvider.getUploadDirPath()

    /**
     * Yes goes through the internet executor before resetting and restarting the upload; no turns
     * automatic upload off.
     */
    fun showRecreateFolderDialog(context: Context) {
        SingleMessageDialogWrapper(
            context,
            tryCatchExceptionHandler,
            R.string.auto_upload_no_target_folder_dialog_title,
            R.string.auto_upload_no_target_folder_dialog_message,
            R.string.yes,
            R.string.no,
            {
                internetAvailableActionExecutor.execute({
                    resetCameraUpload()
                }, true)
            },
            ::deActiveAutoUpload,
        ).show()
    }

    private fun deActiveAutoUpload() {
        cameraUploadActivationController.deactivate()
    }

    /**
     * Clears the precondition state, the last successful upload date and the saved history, so no
     * earlier upload state remains when the uploader starts again.
     */
    private fun resetCameraUpload() {
        CameraUploadPreconditions.getInstance().clear()
        preferenceSettingsManager.clearLastSuccessfulCameraUploadDate()
        // Deletion runs asynchronously; the upload starts on the main thread once the history is
        // empty.
        cameraUploadHistoryRepository.deleteAll().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mobileLocalImagesUploader.run() }, { })
    }
}
