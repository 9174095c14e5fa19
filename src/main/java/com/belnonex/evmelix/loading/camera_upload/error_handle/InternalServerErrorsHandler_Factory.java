/*
 * Supplies InternalServerErrorsHandler instances to Dagger by holding one Provider per handler
 * dependency, five in all. Construction only captures the Providers; get() later pulls a value
 * from each, in constructor order, and passes them to newInstance. The static create wraps the
 * same constructor. newInstance lets a class in this package call the handler's package-private
 * constructor.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can call get() whenever it needs a handler. The class
 * is final and keeps no other state.
 */
public final class InternalServerErrorsHandler_Factory implements Factory<InternalServerErrorsHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<CameraUploadActivationController>
      cameraUploadActivationControllerProvider;

  /**
   * The Provider fields are final, so the dependency sources can't change after construction,
   * though each get() may receive different objects from them.
   */
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public InternalServerErrorsHandler_Factory(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * There is no memoization: each call builds a new handler and resolves the server-error title
   * from resources again.
   */
  @Override
  public InternalServerErrorsHandler get() {
    return newInstance(
        contextProvider.get(),
        displayNotificationActionFactoryProvider.get(),
        messageBuilderFactoryProvider.get(),
        cameraUploadActivationControllerProvider.get(),
        preferenceSettingsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that simply wraps the given Providers.
   */
  public static InternalServerErrorsHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new InternalServerErrorsHandler_Factory(
        contextProvider,
        displayNotificationActionFactoryProvider,
        messageBuilderFactoryProvider,
        cameraUploadActivationControllerProvider,
        preferenceSettingsManagerProvider);
  }

  /**
   * Builds the handler from resolved objects in the constructor's order. If either signature
   * changes, the argument order here must stay aligned with the handler's constructor.
   */
  public static InternalServerErrorsHandler newInstance(
      Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      MessageBuilderFactory messageBuilderFactory,
      CameraUploadActivationController cameraUploadActivationController,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new InternalServerErrorsHandler(context, displayNotificationActionFactory,
        messageBuilderFactory, cameraUploadActivationController, preferenceSettingsManager);
  }
}
