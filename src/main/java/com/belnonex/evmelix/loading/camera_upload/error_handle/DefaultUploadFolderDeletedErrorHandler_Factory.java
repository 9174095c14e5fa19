/*
 * Dagger Factory that builds a DefaultUploadFolderDeletedErrorHandler from seven Providers. The
 * constructor only stores them. get() asks each Provider for its value at call time and passes the
 * results, in constructor order, to newInstance, which calls the handler's constructor. Every
 * get() therefore yields a new handler, while whether its dependencies are shared depends on how
 * each Provider is scoped.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it also serves as a Provider of the handler to the code that injects it.
 */
public final class DefaultUploadFolderDeletedErrorHandler_Factory implements Factory<DefaultUploadFolderDeletedErrorHandler> {
  /**
   * Each field is final and set once by the constructor; none is called until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  /**
   * Supplies the MessageBuilderFactory that the handler, through BaseErrorHandler, uses for the
   * toast showing the error text.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * The handler uses the validator to check whether the mobile auto upload folder still exists.
   */
  private final Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  /**
   * The handler uses this repository to clear the upload history when the folder is gone and no
   * success date was ever recorded.
   */
  private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

  /**
   * No null checks: a null Provider only fails, with a NullPointerException, when get()
   * dereferences it.
   */
  public DefaultUploadFolderDeletedErrorHandler_Factory(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<CameraUploadValidator> cameraUploadValidatorProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.cameraUploadValidatorProvider = cameraUploadValidatorProvider;
    this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
  }

  @Override
  public DefaultUploadFolderDeletedErrorHandler get() {
    // Dependencies are resolved afresh on every call; if any Provider throws, no handler is built.
    return newInstance(contextProvider.get(), displayNotificationActionFactoryProvider.get(), messageBuilderFactoryProvider.get(), cameraUploadActivationControllerProvider.get(), preferenceSettingsManagerProvider.get(), cameraUploadValidatorProvider.get(), cameraUploadHistoryRepositoryProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same Providers, so both routes
   * give an identical factory.
   */
  public static DefaultUploadFolderDeletedErrorHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<CameraUploadValidator> cameraUploadValidatorProvider,
      Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider) {
    return new DefaultUploadFolderDeletedErrorHandler_Factory(contextProvider, displayNotificationActionFactoryProvider, messageBuilderFactoryProvider, cameraUploadActivationControllerProvider, preferenceSettingsManagerProvider, cameraUploadValidatorProvider, cameraUploadHistoryRepositoryProvider);
  }

  /**
   * Can reach the handler's package-private constructor because both classes share this package;
   * the argument order must match that constructor, and get() relies on this same order.
   */
  public static DefaultUploadFolderDeletedErrorHandler newInstance(Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      MessageBuilderFactory messageBuilderFactory,
      CameraUploadActivationController cameraUploadActivationController,
      PreferenceSettingsManager preferenceSettingsManager,
      CameraUploadValidator cameraUploadValidator,
      CameraUploadHistoryRepository cameraUploadHistoryRepository) {
    return new DefaultUploadFolderDeletedErrorHandler(context, displayNotificationActionFactory, messageBuilderFactory, cameraUploadActivationController, preferenceSettingsManager, cameraUploadValidator, cameraUploadHistoryRepository);
  }
}
