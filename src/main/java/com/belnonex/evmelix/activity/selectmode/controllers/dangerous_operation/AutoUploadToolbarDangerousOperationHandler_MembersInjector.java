/*
 * Fills the four @Inject fields of AutoUploadToolbarDangerousOperationHandler from javax.inject
 * providers. The constructor or create only stores the providers; each injectMembers call then
 * asks every provider for a value once and assigns it through a static setter. The setters write
 * the handler's package-private fields directly, which is why this class sits in the same package.
 */
package com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadToolbarDangerousOperationHandler_MembersInjector implements MembersInjector<AutoUploadToolbarDangerousOperationHandler> {
  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  private final Provider<UploadPathsProvider> uploadPathsProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Providers are kept as given and are not called here, so no dependency is obtained until
   * injectMembers runs.
   */
  public AutoUploadToolbarDangerousOperationHandler_MembersInjector(
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Static factory that simply wraps the constructor, letting a component get a MembersInjector
   * typed by the interface.
   */
  public static MembersInjector<AutoUploadToolbarDangerousOperationHandler> create(
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider,
      Provider<UploadPathsProvider> uploadPathsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new AutoUploadToolbarDangerousOperationHandler_MembersInjector(cameraUploadHistoryRepositoryProvider, uploadPathsProvider, tryCatchExceptionHandlerProvider, preferenceSettingsManagerProvider);
  }

  /**
   * A null instance fails with a NullPointerException at the first assignment, after the first
   * provider has already been called.
   */
  @Override
  public void injectMembers(AutoUploadToolbarDangerousOperationHandler instance) {
    // Values are fetched in this fixed order: history repository, paths provider, exception
    // handler, settings manager; whether get returns a shared or a new object depends on each
    // provider's binding.
    injectCameraUploadHistoryRepository(instance, cameraUploadHistoryRepositoryProvider.get());
    injectUploadPathsProvider(instance, uploadPathsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  /**
   * Each setter is static so a single field can be set with an already obtained value without
   * building an injector.
   */
  public static void injectCameraUploadHistoryRepository(
      AutoUploadToolbarDangerousOperationHandler instance,
      CameraUploadHistoryRepository cameraUploadHistoryRepository) {
    instance.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
  }

  public static void injectUploadPathsProvider(
      AutoUploadToolbarDangerousOperationHandler instance,
      UploadPathsProvider uploadPathsProvider) {
    instance.uploadPathsProvider = uploadPathsProvider;
  }

  public static void injectTryCatchExceptionHandler(
      AutoUploadToolbarDangerousOperationHandler instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectPreferenceSettingsManager(
      AutoUploadToolbarDangerousOperationHandler instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
