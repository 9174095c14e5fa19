/*
 * Dagger factory for the auto-upload status change use case, which depends on the preference
 * settings manager and the camera upload activation controller. The factory keeps one provider for
 * each of them; get() reads both and builds a new use case, while the static newInstance does the
 * same from values already in hand.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnChangeAutoUploadStatus_Factory implements Factory<OnChangeAutoUploadStatus> {
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  public OnChangeAutoUploadStatus_Factory(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider) {
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
  }

  @Override
  public OnChangeAutoUploadStatus get() {
    // The settings manager goes first and the activation controller second, the order the
    // constructor takes.
    return newInstance(preferenceSettingsManagerProvider.get(), cameraUploadActivationControllerProvider.get());
  }

  /**
   * Each call makes a new factory; nothing is shared between factories.
   */
  public static OnChangeAutoUploadStatus_Factory create(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider) {
    return new OnChangeAutoUploadStatus_Factory(preferenceSettingsManagerProvider, cameraUploadActivationControllerProvider);
  }

  /**
   * Used by callers that skip provider lookup.
   */
  public static OnChangeAutoUploadStatus newInstance(
      PreferenceSettingsManager preferenceSettingsManager,
      CameraUploadActivationController cameraUploadActivationController) {
    return new OnChangeAutoUploadStatus(preferenceSettingsManager, cameraUploadActivationController);
  }
}
