/*
 * Builds ApproveRestoreActionHandler objects for Dagger from five providers: a context, a message
 * builder factory, an availability source, a repeat-backup model and a notification display
 * factory. get() pulls one value from each provider in the constructor's parameter order and hands
 * them to newInstance, which calls the constructor directly. create() only wraps the providers, so
 * no dependency is resolved until get() runs.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApproveRestoreActionHandler_Factory implements Factory<ApproveRestoreActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  /**
   * Typed only as Availability, so which availability source arrives here is decided by the
   * binding that supplies this provider, not by this class.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<RepeatBackupModel> repeatBackupModelProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  public ApproveRestoreActionHandler_Factory(Provider<Context> contextProvider,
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
  public ApproveRestoreActionHandler get() {
    // Every call resolves all five providers afresh and constructs a new handler; whether the
    // dependencies themselves are shared depends on the providers.
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get(), networkAvailabilityProvider.get(), repeatBackupModelProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  public static ApproveRestoreActionHandler_Factory create(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new ApproveRestoreActionHandler_Factory(contextProvider, messageBuilderFactoryProvider, networkAvailabilityProvider, repeatBackupModelProvider, displayNotificationActionFactoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a handler without providers; arguments
   * go to the constructor in the same order.
   */
  public static ApproveRestoreActionHandler newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory, Availability networkAvailability,
      RepeatBackupModel repeatBackupModel,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    return new ApproveRestoreActionHandler(context, messageBuilderFactory, networkAvailability, repeatBackupModel, displayNotificationActionFactory);
  }
}
