/*
 * Turns automatic camera photo upload on and off and keeps the stored preference, the periodic
 * upload job, the local image gatherer and a listener in step. activate() asks for
 * write-external-storage permission through PermissionsController. If it is granted, it enables
 * the preference, runs the gatherer and reports activation; if it is denied, it reports a
 * cancellation. The periodic job is then scheduled whatever the permission outcome. deactivate()
 * undoes each of these pieces and also clears the shared upload preconditions.
 */
package com.belnonex.evmelix.loading.camera_upload.base;

import android.Manifest;
import android.content.Context;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.listener.CameraActivationListener;
import com.belnonex.evmelix.loading.camera_upload.listener.NullCameraActivationListener;
import com.belnonex.evmelix.loading.camera_upload.preparator.CameraUploadPreconditions;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CameraUploadActivationController {

    private final Context context;
    private final AutomaticUploadScheduler automaticUploadScheduler;
    private final MobileLocalImagesUploader mobileLocalImagesUploader;
    private final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    /**
     * Shared singleton rather than an injected dependency, so clear() in deactivate() resets state
     * that other holders of the same instance also see.
     */
    private final CameraUploadPreconditions cameraUploadPreconditions = CameraUploadPreconditions.getInstance();
    private final PreferenceSettingsManager preferenceSettingsManager;
    /**
     * Starts as a no-op listener, so callbacks fired before any listener is set do nothing instead
     * of needing a null check.
     */
    private CameraActivationListener listener = new NullCameraActivationListener();


    /**
     * Package-private so that only code in this package, such as the Dagger factory, can construct
     * it.
     */
    @Inject
    CameraUploadActivationController(Context context,
                                     FilesLoadingModel<ProgressDisplayViewService> model,
                                     AutomaticUploadScheduler scheduler,
                                     MobileLocalImagesUploader mobileLocalImagesUploader,
                                     PreferenceSettingsManager preferenceSettingsManager) {
        this.context = context;
        this.filesLoadingModel = model;
        this.automaticUploadScheduler = scheduler;
        this.mobileLocalImagesUploader = mobileLocalImagesUploader;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Replaces any earlier listener; only one receives callbacks at a time.
     */
    public void setCameraActivationListener(CameraActivationListener listener) {
        this.listener = listener;
    }

    public void activate() {
        PermissionsController.checkPermissionWithListener(context, new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // When upload was already on, the gatherer that is running is stopped first and
                // then started again by run() below.
                if (preferenceSettingsManager.cameraPhotoUpload()) {
                    mobileLocalImagesUploader.stopGatheringFilesForAutoUpload();
                }

                preferenceSettingsManager.setCameraPhotoUpload(true);
                mobileLocalImagesUploader.run();

                if (listener != null) {
                    listener.onCameraUploadActivated();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                listener.onActivationCancelled(CameraActivationListener.DeactivationReason.INSUFFICIENT_PERMISSIONS);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Called on every activate() call, right after the permission request and not inside
        // either callback.
        automaticUploadScheduler.scheduleAutomaticUploadJobPeriodicTaskIfItsNeeded();
    }

    /**
     * Clears the persisted flag only after the listener, the scheduled task and the gatherer have
     * been stopped.
     */
    public void deactivate() {
        cancelCameraUploadJobs();
        listener.onActivationCancelled(CameraActivationListener.DeactivationReason.DEACTIVATION);
        automaticUploadScheduler.cancelAutomaticUploadJobTask();
        mobileLocalImagesUploader.stopGatheringFilesForAutoUpload();
        preferenceSettingsManager.setCameraPhotoUpload(false);
        cameraUploadPreconditions.clear();
    }

    /**
     * Returns at once; deactivateCameraUpload runs later on an IO thread, so it may finish after
     * deactivate() has returned.
     */
    private void cancelCameraUploadJobs() {
        Completable.fromAction(() -> filesLoadingModel.execute(ProgressDisplayViewService::deactivateCameraUpload))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
