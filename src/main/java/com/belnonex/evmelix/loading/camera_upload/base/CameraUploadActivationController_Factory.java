/*
 * Dagger Factory that builds CameraUploadActivationController from five Providers, one per
 * constructor dependency. create() only stores the providers. Each get() asks every provider for a
 * value and passes the values to newInstance(), which calls the package-private constructor.
 * Because nothing is resolved until get(), a dependency that fails to resolve surfaces only when a
 * controller is first requested.
 */
package com.belnonex.evmelix.loading.camera_upload.base;

import android.content.Context;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadActivationController_Factory implements Factory<CameraUploadActivationController> {
  /**
   * The providers are kept unresolved, so each get() sees whatever the binding behind them returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  private final Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public CameraUploadActivationController_Factory(
      Provider<Context> contextProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider
  ) {
    this.contextProvider = contextProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.automaticUploadSchedulerProvider = automaticUploadSchedulerProvider;
    this.mobileLocalImagesUploaderProvider = mobileLocalImagesUploaderProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Providers are queried in constructor order. If one of them throws, the later ones are not
   * called and no controller is built.
   */
  @Override
  public CameraUploadActivationController get() {
    return newInstance(contextProvider.get(), filesLoadingModelProvider.get(), automaticUploadSchedulerProvider.get(), mobileLocalImagesUploaderProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Static entry point used when the graph is wired. It creates nothing but the factory itself.
   */
  public static CameraUploadActivationController_Factory create(
      Provider<Context> contextProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider
  ) {
    return new CameraUploadActivationController_Factory(contextProvider, filesLoadingModelProvider, automaticUploadSchedulerProvider, mobileLocalImagesUploaderProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Parameter order matches the controller's constructor. The method lives in the same package so
   * that it can reach that package-private constructor.
   */
  public static CameraUploadActivationController newInstance(
      Context context,
      FilesLoadingModel<ProgressDisplayViewService> model,
      AutomaticUploadScheduler scheduler,
      MobileLocalImagesUploader mobileLocalImagesUploader,
      PreferenceSettingsManager preferenceSettingsManager
  ) {
    // Always constructs a new controller; any sharing across callers has to come from how this
    // factory is wrapped.
    return new CameraUploadActivationController(context, model, scheduler, mobileLocalImagesUploader, preferenceSettingsManager);
  }
}
