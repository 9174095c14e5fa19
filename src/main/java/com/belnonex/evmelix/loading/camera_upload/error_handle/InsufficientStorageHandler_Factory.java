/*
 * Creates InsufficientStorageHandler objects for Dagger using five Providers that match the
 * handler's constructor parameters in order. The constructor only stores the Providers, and
 * nothing is resolved until get(). get() reads each Provider in parameter order and forwards the
 * results to newInstance. create offers a static route to the same constructor, and newInstance
 * can reach the package-private handler constructor because both classes share a package.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsufficientStorageHandler_Factory implements Factory<InsufficientStorageHandler> {
  /**
   * Set once in the constructor and never reassigned. A null Provider would only fail later, when
   * get() dereferences it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<CameraUploadActivationController>
      cameraUploadActivationControllerProvider;

  /**
   * The last of the five Providers. Their declaration order mirrors the handler constructor, and
   * get() and newInstance keep that order.
   */
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public InsufficientStorageHandler_Factory(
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
   * Every call resolves all five dependencies and builds a fresh handler, reading the storage
   * title from resources again each time.
   */
  @Override
  public InsufficientStorageHandler get() {
    return newInstance(
        contextProvider.get(),
        displayNotificationActionFactoryProvider.get(),
        messageBuilderFactoryProvider.get(),
        cameraUploadActivationControllerProvider.get(),
        preferenceSettingsManagerProvider.get());
  }

  /**
   * Static entry that only wraps the five Providers in a new factory and adds no checks.
   */
  public static InsufficientStorageHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new InsufficientStorageHandler_Factory(
        contextProvider,
        displayNotificationActionFactoryProvider,
        messageBuilderFactoryProvider,
        cameraUploadActivationControllerProvider,
        preferenceSettingsManagerProvider);
  }

  public static InsufficientStorageHandler newInstance(
      Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      MessageBuilderFactory messageBuilderFactory,
      CameraUploadActivationController cameraUploadActivationController,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new InsufficientStorageHandler(context, displayNotificationActionFactory,
        messageBuilderFactory, cameraUploadActivationController, preferenceSettingsManager);
  }
}
