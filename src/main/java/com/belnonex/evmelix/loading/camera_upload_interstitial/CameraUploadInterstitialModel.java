/*
 * Backs the introduction presenter's Model by delegating to app services. It uses the auto-upload
 * repository for configured source folders, the activation controller to start upload,
 * CameraUploadUtils for the battery optimization check, the folder pick-and-save use case for
 * choosing folders, and PreferenceSettingsManager for the completion flag. Marked @Singleton, so
 * one instance is shared per component. completeIntroduction sets the flag that
 * ActivityScreenNavigator reads, which ends its redirects to the introduction and its resets of
 * camera photo upload.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.content.Context;

import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class CameraUploadInterstitialModel implements CameraUploadInterstitial.Model {
    private final Context context;
    private final CameraUploadActivationController cameraUploadActivationController;
    private final AutoUploadRepository autoUploadRepository;
    private final CameraUploadUtils cameraUploadUtils;
    private final PreferenceSettingsManager preferenceSettingsManager;
    private final OnPickAndSaveFolder onPickAndSaveFolder;

    @Inject
    CameraUploadInterstitialModel(final Context context,
                                  CameraUploadActivationController cameraUploadActivationController,
                                  final AutoUploadRepository autoUploadRepository,
                                  CameraUploadUtils cameraUploadUtils,
                                  PreferenceSettingsManager preferenceSettingsManager,
                                  OnPickAndSaveFolder onPickAndSaveFolder) {
        this.context = context;
        this.cameraUploadActivationController = cameraUploadActivationController;
        this.autoUploadRepository = autoUploadRepository;
        this.cameraUploadUtils = cameraUploadUtils;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.onPickAndSaveFolder = onPickAndSaveFolder;
    }

    @Override
    public Single<Boolean> sourceFoldersExist() {
        // Emits true for one or more folders and false for an empty list; a repository error
        // passes through as the Single's error.
        return autoUploadRepository.getSourceFolders().map(list -> list.size() > 0);
    }

    @Override
    public void startPickerForResult(BaseSpyableActivity baseSpyableActivity,
                                     Action callback,
                                     DisposableStorage disposableStorage) {
        // The storage is handed over before the pick begins, so it is in place for the whole pick.
        onPickAndSaveFolder.setDisposableStorage(disposableStorage);
        onPickAndSaveFolder.pickAndSaveFolder(baseSpyableActivity, callback);
    }

    @Override
    public void startAutoUpload() {
        // Activation is delegated entirely; this model keeps no upload state of its own.
        cameraUploadActivationController.activate();
    }

    @Override
    public boolean isBatteryOptimizationEnable() {
        // Checks with the injected context, not the caller's.
        return cameraUploadUtils.isBatteryOptimizationEnable(context);
    }

    @Override
    public void completeIntroduction() {
        // Only ever sets the flag to true; nothing in this model clears it.
        preferenceSettingsManager.setAutoUploadInterstitialHasBeenProceed(true);
    }
}
