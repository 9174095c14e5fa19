/*
 * Builds HttpClientErrorsHandler instances for Dagger from five Providers, one per constructor
 * parameter. The Providers are stored at construction and only read when get() is called, so
 * dependencies are resolved lazily and again on every call. get() hands the five resolved values
 * to newInstance, the one place that calls the handler's package-private constructor. create is a
 * static wrapper over the factory's own constructor and takes the same Providers.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientErrorsHandler_Factory implements Factory<HttpClientErrorsHandler> {
  /**
   * Each Provider field is final and set once. get() calls it every time, so whether the same
   * object comes back depends on how that binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<CameraUploadActivationController>
      cameraUploadActivationControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public HttpClientErrorsHandler_Factory(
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
   * There is no caching: two calls produce two distinct handlers, each with its own title lookup
   * through Context.getString.
   */
  @Override
  public HttpClientErrorsHandler get() {
    return newInstance(
        contextProvider.get(),
        displayNotificationActionFactoryProvider.get(),
        messageBuilderFactoryProvider.get(),
        cameraUploadActivationControllerProvider.get(),
        preferenceSettingsManagerProvider.get());
  }

  /**
   * Static entry that only wraps the five Providers in a new factory and adds no validation.
   */
  public static HttpClientErrorsHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new HttpClientErrorsHandler_Factory(
        contextProvider,
        displayNotificationActionFactoryProvider,
        messageBuilderFactoryProvider,
        cameraUploadActivationControllerProvider,
        preferenceSettingsManagerProvider);
  }

  /**
   * Lets a caller build the handler directly from already-resolved objects, in the same argument
   * order that get() uses.
   */
  public static HttpClientErrorsHandler newInstance(
      Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      MessageBuilderFactory messageBuilderFactory,
      CameraUploadActivationController cameraUploadActivationController,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new HttpClientErrorsHandler(context, displayNotificationActionFactory,
        messageBuilderFactory, cameraUploadActivationController, preferenceSettingsManager);
  }
}
