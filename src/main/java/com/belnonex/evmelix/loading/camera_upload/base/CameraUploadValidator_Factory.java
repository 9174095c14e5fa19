/*
 * Dagger Factory that builds CameraUploadValidator from nine Providers, one per constructor
 * argument. One of them supplies a CameraUploadActivationController, so creating a validator also
 * resolves a controller through its own binding. create() only stores the providers. get()
 * resolves all nine and hands them to newInstance(), which invokes the validator's constructor.
 * Nothing is resolved until get() is called.
 */
package com.belnonex.evmelix.loading.camera_upload.base;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadValidator_Factory implements Factory<CameraUploadValidator> {
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  /**
   * Each get() asks this provider for a controller. If that provider builds a fresh controller per
   * call, each validator gets its own controller with its own listener.
   */
  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private final Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;

  private final Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider;

  /**
   * Unlike the other fields, this name lacks a trailing "Provider" for the wrapper. It holds a
   * Provider<UploadPathsProvider>, whereas the parameter of the same name in newInstance() is the
   * UploadPathsProvider itself.
   */
  private final Provider<UploadPathsProvider> uploadPathsProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Parameters are stored in the same order that get() and create() pass them. Reordering any one
   * of them would hand the wrong dependency only where two share a type, which none of these do.
   */
  public CameraUploadValidator_Factory(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider,
      Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider
  ) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.mobileLocalImagesUploaderProvider = mobileLocalImagesUploaderProvider;
    this.internetAvailableActionExecutorProvider = internetAvailableActionExecutorProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * The nine providers are called left to right in constructor order. An exception from any of
   * them stops construction before the remaining providers run.
   */
  @Override
  public CameraUploadValidator get() {
    return newInstance(apiClientWrapperProvider.get(), pidRepositoryProvider.get(), tryCatchExceptionHandlerProvider.get(), cameraUploadHistoryRepositoryProvider.get(), cameraUploadActivationControllerProvider.get(), mobileLocalImagesUploaderProvider.get(), internetAvailableActionExecutorProvider.get(), uploadPathsProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Only wraps the providers into a new factory, so no dependency is touched at wiring time.
   */
  public static CameraUploadValidator_Factory create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider,
      Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider
  ) {
    return new CameraUploadValidator_Factory(apiClientWrapperProvider, pidRepositoryProvider, tryCatchExceptionHandlerProvider, cameraUploadHistoryRepositoryProvider, cameraUploadActivationControllerProvider, mobileLocalImagesUploaderProvider, internetAvailableActionExecutorProvider, uploadPathsProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Direct construction path that takes resolved values instead of providers, for use by get() or
   * by code that already has the instances.
   */
  public static CameraUploadValidator newInstance(
      ApiClientWrapper apiClientWrapper,
      PidRepository pidRepository,
      TryCatchExceptionHandler tryCatchExceptionHandler,
      CameraUploadHistoryRepository cameraUploadHistoryRepository,
      CameraUploadActivationController cameraUploadActivationController,
      MobileLocalImagesUploader mobileLocalImagesUploader,
      InternetAvailableActionExecutor internetAvailableActionExecutor,
      UploadPathsProvider uploadPathsProvider,
      PreferenceSettingsManager preferenceSettingsManager
  ) {
    // Always returns a new validator; argument order has to match the CameraUploadValidator
    // constructor exactly.
    return new CameraUploadValidator(apiClientWrapper, pidRepository, tryCatchExceptionHandler, cameraUploadHistoryRepository, cameraUploadActivationController, mobileLocalImagesUploader, internetAvailableActionExecutor, uploadPathsProvider, preferenceSettingsManager);
  }
}
