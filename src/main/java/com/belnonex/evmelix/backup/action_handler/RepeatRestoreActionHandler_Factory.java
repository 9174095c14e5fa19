/*
 * Dagger factory for RepeatRestoreActionHandler, holding one Provider per constructor argument.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * constructor directly. Each call to get() builds a new handler; whether the injected objects are
 * shared depends on how each provider is scoped. The static create wraps a set of providers in a
 * factory. The two MessageBuilderFactory providers and the three Availability providers share a
 * type, so they are told apart only by their position in the argument lists.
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
 * Implements Dagger's Factory interface, so a component can ask it for handlers through get().
 */
public final class RepeatRestoreActionHandler_Factory implements Factory<RepeatRestoreActionHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the snack-bar message factory, which the handler passes only to its superclass.
   */
  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<RepeatBackupModel> repeatBackupModelProvider;

  /**
   * Supplies the bottom-toast message factory that the handler uses for its no-internet toast.
   */
  private final Provider<MessageBuilderFactory> bottomToastMessageBuilderFactoryProvider;

  /**
   * The Wi-Fi provider must stay in the sixth slot and mobile internet in the seventh. Because
   * both are Availability, swapping them would compile but invert the handler's only-mobile check.
   */
  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<Availability> mobileInternetAvailabilityProvider;

  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  /**
   * Argument order must match the constructor: context, snack-bar factory, network, model,
   * bottom-toast factory, Wi-Fi, mobile internet, notification factory.
   */
  public RepeatRestoreActionHandler_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<MessageBuilderFactory> bottomToastMessageBuilderFactoryProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.repeatBackupModelProvider = repeatBackupModelProvider;
    this.bottomToastMessageBuilderFactoryProvider = bottomToastMessageBuilderFactoryProvider;
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.mobileInternetAvailabilityProvider = mobileInternetAvailabilityProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
  }

  @Override
  public RepeatRestoreActionHandler get() {
    // Each provider is called once per get(), in constructor order, and the results go straight to
    // newInstance.
    return newInstance(contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(),
        networkAvailabilityProvider.get(), repeatBackupModelProvider.get(),
        bottomToastMessageBuilderFactoryProvider.get(), wifiAvailabilityProvider.get(),
        mobileInternetAvailabilityProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  /**
   * A static entry point that only stores the given providers; nothing is resolved until get() is
   * called.
   */
  public static RepeatRestoreActionHandler_Factory create(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<MessageBuilderFactory> bottomToastMessageBuilderFactoryProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new RepeatRestoreActionHandler_Factory(contextProvider, snackBarMessageBuilderFactoryProvider, networkAvailabilityProvider, repeatBackupModelProvider, bottomToastMessageBuilderFactoryProvider, wifiAvailabilityProvider, mobileInternetAvailabilityProvider, displayNotificationActionFactoryProvider);
  }

  /**
   * Builds a handler from ready values, bypassing the providers; it uses the same argument order
   * as the constructor.
   */
  public static RepeatRestoreActionHandler newInstance(Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory, Availability networkAvailability,
      RepeatBackupModel backupModel, MessageBuilderFactory bottomToastMessageBuilderFactory,
      Availability wifiAvailability, Availability mobileInternetAvailability,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    return new RepeatRestoreActionHandler(context, snackBarMessageBuilderFactory, networkAvailability, backupModel, bottomToastMessageBuilderFactory, wifiAvailability, mobileInternetAvailability, displayNotificationActionFactory);
  }
}
