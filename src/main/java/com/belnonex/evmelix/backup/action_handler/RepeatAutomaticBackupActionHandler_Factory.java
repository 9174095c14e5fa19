/*
 * Dagger factory for RepeatAutomaticBackupActionHandler holding seven providers that match the
 * constructor's parameters. get() resolves every provider in parameter order and calls
 * newInstance, which invokes the package-private constructor. create() merely wraps the providers
 * for later use.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatAutomaticBackupActionHandler_Factory implements Factory<RepeatAutomaticBackupActionHandler> {
  private final Provider<Context> contextProvider;

  /**
   * The message builder factory arrives unqualified here; which one is passed depends on the
   * binding feeding this provider.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  /**
   * The three Availability providers share one type, so network, Wi-Fi and mobile sources are told
   * apart only by their position here and in the constructor; swapping two would still compile but
   * change which check reads which source.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<Availability> mobileInternetAvailabilityProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  /**
   * Resolved last, after the notification factory, matching the constructor's final parameter.
   */
  private final Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider;

  public RepeatAutomaticBackupActionHandler_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.mobileInternetAvailabilityProvider = mobileInternetAvailabilityProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.automaticBackupSchedulerProvider = automaticBackupSchedulerProvider;
  }

  @Override
  public RepeatAutomaticBackupActionHandler get() {
    // Builds a fresh handler on each call; the argument order must stay aligned with the
    // constructor's parameter list, since several parameters share a type.
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get(), networkAvailabilityProvider.get(), wifiAvailabilityProvider.get(), mobileInternetAvailabilityProvider.get(), displayNotificationActionFactoryProvider.get(), automaticBackupSchedulerProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until get() runs.
   */
  public static RepeatAutomaticBackupActionHandler_Factory create(
      Provider<Context> contextProvider, Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider) {
    return new RepeatAutomaticBackupActionHandler_Factory(contextProvider, messageBuilderFactoryProvider, networkAvailabilityProvider, wifiAvailabilityProvider, mobileInternetAvailabilityProvider, displayNotificationActionFactoryProvider, automaticBackupSchedulerProvider);
  }

  /**
   * Builds the handler from already resolved values; the same positional rule applies to the three
   * Availability arguments.
   */
  public static RepeatAutomaticBackupActionHandler newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory, Availability networkAvailability,
      Availability wifiAvailability, Availability mobileInternetAvailability,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      AutomaticBackupScheduler automaticBackupScheduler) {
    return new RepeatAutomaticBackupActionHandler(context, messageBuilderFactory, networkAvailability, wifiAvailability, mobileInternetAvailability, displayNotificationActionFactory, automaticBackupScheduler);
  }
}
