/*
 * Builds CameraUploadInterstitialModel instances for Dagger dependency injection. The factory
 * holds six providers, one for each constructor dependency. get() asks each provider for its
 * current value and passes the results to newInstance, which calls the model constructor directly.
 * create() is the static entry point for building the factory itself, and newInstance can be
 * called on its own when the dependencies are already at hand.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.content.Context;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadInterstitialModel_Factory implements Factory<CameraUploadInterstitialModel> {
    /**
     * Each provider field is final and set once in the constructor. get() reads all six on every
     * call, so the factory keeps no model instance of its own.
     */
    private final Provider<Context> contextProvider;
    private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;
    private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;
    private final Provider<CameraUploadUtils> cameraUploadUtilsProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider;

    public CameraUploadInterstitialModel_Factory(Provider<Context> contextProvider, Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider, Provider<AutoUploadRepository> autoUploadRepositoryProvider, Provider<CameraUploadUtils> cameraUploadUtilsProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider) {
        this.contextProvider = contextProvider;
        this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
        this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
        this.cameraUploadUtilsProvider = cameraUploadUtilsProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.onPickAndSaveFolderProvider = onPickAndSaveFolderProvider;
    }

    @Override // javax.inject.Provider
    public CameraUploadInterstitialModel get() {
        // A new model is constructed on every call, and whether its dependencies are shared or
        // fresh depends only on what each provider returns. The arguments are fetched in
        // constructor order: context, activation controller, repository, utils, settings manager,
        // then the folder picker use case.
        return newInstance(this.contextProvider.get(), this.cameraUploadActivationControllerProvider.get(), this.autoUploadRepositoryProvider.get(), this.cameraUploadUtilsProvider.get(), this.preferenceSettingsManagerProvider.get(), this.onPickAndSaveFolderProvider.get());
    }

    /**
     * Only wraps the six providers; no provider is called until get().
     */
    public static CameraUploadInterstitialModel_Factory create(Provider<Context> contextProvider, Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider, Provider<AutoUploadRepository> autoUploadRepositoryProvider, Provider<CameraUploadUtils> cameraUploadUtilsProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider) {
        return new CameraUploadInterstitialModel_Factory(contextProvider, cameraUploadActivationControllerProvider, autoUploadRepositoryProvider, cameraUploadUtilsProvider, preferenceSettingsManagerProvider, onPickAndSaveFolderProvider);
    }

    /**
     * Skips the providers, so callers that already hold concrete dependencies can build the model
     * without a factory.
     */
    public static CameraUploadInterstitialModel newInstance(Context context, CameraUploadActivationController cameraUploadActivationController, AutoUploadRepository autoUploadRepository, CameraUploadUtils cameraUploadUtils, PreferenceSettingsManager preferenceSettingsManager, OnPickAndSaveFolder onPickAndSaveFolder) {
        return new CameraUploadInterstitialModel(context, cameraUploadActivationController, autoUploadRepository, cameraUploadUtils, preferenceSettingsManager, onPickAndSaveFolder);
    }
}
