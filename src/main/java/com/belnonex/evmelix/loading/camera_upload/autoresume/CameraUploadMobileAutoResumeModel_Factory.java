/*
 * Dagger Factory that builds a CameraUploadMobileAutoResumeModel from five dependencies: a
 * Context, a ping function typed to NetworkStateBundle, a files loading model for
 * ProgressDisplayViewService, an OAuthPreferenceManager and a PreferenceSettingsManager. create
 * stores one provider per dependency. get() reads all five on each call and passes them in
 * constructor order to newInstance, which returns a new model every time.
 */
package com.belnonex.evmelix.loading.camera_upload.autoresume;

import android.content.Context;

import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadMobileAutoResumeModel_Factory implements Factory<CameraUploadMobileAutoResumeModel> {
  private final Provider<Context> contextProvider;

  /**
   * The NetworkStateBundle type argument fixes which CameraUploadPingFunction binding is
   * requested.
   */
  private final Provider<CameraUploadPingFunction<NetworkStateBundle>> cameraUploadPingFunctionProvider;

  /**
   * Likewise, only the FilesLoadingModel parameterised with ProgressDisplayViewService is injected
   * here.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<OAuthPreferenceManager> preferenceManagerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public CameraUploadMobileAutoResumeModel_Factory(
      Provider<Context> contextProvider,
      Provider<CameraUploadPingFunction<NetworkStateBundle>> cameraUploadPingFunctionProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<OAuthPreferenceManager> preferenceManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.cameraUploadPingFunctionProvider = cameraUploadPingFunctionProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public CameraUploadMobileAutoResumeModel get() {
    // Every call asks each provider anew, so each model gets whatever instances the providers'
    // bindings supply. The argument order matches newInstance's parameters, which follow the
    // model's constructor.
    return newInstance(contextProvider.get(), cameraUploadPingFunctionProvider.get(), filesLoadingModelProvider.get(), preferenceManagerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static CameraUploadMobileAutoResumeModel_Factory create(
      Provider<Context> contextProvider,
      Provider<CameraUploadPingFunction<NetworkStateBundle>> cameraUploadPingFunctionProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<OAuthPreferenceManager> preferenceManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    // create is the static entry point; it only stores the providers and resolves nothing until
    // get() is called.
    return new CameraUploadMobileAutoResumeModel_Factory(contextProvider, cameraUploadPingFunctionProvider, filesLoadingModelProvider, preferenceManagerProvider, preferenceSettingsManagerProvider);
  }

  public static CameraUploadMobileAutoResumeModel newInstance(Context context,
      CameraUploadPingFunction<NetworkStateBundle> cameraUploadPingFunction,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
      OAuthPreferenceManager preferenceManager,
      PreferenceSettingsManager preferenceSettingsManager) {
    // newInstance skips the providers, so callers can build the model directly with ready-made
    // arguments.
    return new CameraUploadMobileAutoResumeModel(context, cameraUploadPingFunction, filesLoadingModel, preferenceManager, preferenceSettingsManager);
  }
}
