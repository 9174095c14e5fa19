/*
 * Supplies ApproveBackupActionHandler instances by holding one provider for each of the five
 * constructor arguments and resolving them all on every get(). create() wraps the providers.
 * newInstance() calls the package-private constructor with resolved values, so a provider-driven
 * build and a direct call produce the handler alike.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches nothing, so every get() constructs a new handler. Whether its dependencies are shared is
 * decided by their providers.
 */
public final class ApproveBackupActionHandler_Factory implements Factory<ApproveBackupActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<RepeatBackupModel> repeatBackupModelProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  public ApproveBackupActionHandler_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.repeatBackupModelProvider = repeatBackupModelProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
  }

  @Override
  public ApproveBackupActionHandler get() {
    // Resolves the providers in constructor order and passes the results on. A throwing provider
    // stops the build before any handler exists.
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get(), networkAvailabilityProvider.get(), repeatBackupModelProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  public static ApproveBackupActionHandler_Factory create(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new ApproveBackupActionHandler_Factory(contextProvider, messageBuilderFactoryProvider, networkAvailabilityProvider, repeatBackupModelProvider, displayNotificationActionFactoryProvider);
  }

  /**
   * The argument order must match the constructor exactly, with the notification action factory
   * last.
   */
  public static ApproveBackupActionHandler newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory, Availability availability,
      RepeatBackupModel repeatBackupModel,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    return new ApproveBackupActionHandler(context, messageBuilderFactory, availability, repeatBackupModel, displayNotificationActionFactory);
  }
}
