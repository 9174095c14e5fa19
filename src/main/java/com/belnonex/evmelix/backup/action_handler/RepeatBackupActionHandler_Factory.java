/*
 * Dagger factory for RepeatBackupActionHandler, holding eight providers in the constructor's
 * parameter order. get() resolves them all, in that order, and passes the values to newInstance,
 * which calls the package-private constructor. create() only wraps the providers. Nothing here
 * caches a handler, so each get() yields a new one.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatBackupActionHandler_Factory implements Factory<RepeatBackupActionHandler> {
  private final Provider<Context> contextProvider;

  /**
   * First of two MessageBuilderFactory providers; it reaches the base class constructor, while the
   * bottom-toast one below is kept by the handler for its error messages. They differ only by
   * position.
   */
  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * Resolved once per handler; the handler uses the same model instance both to start the repeat
   * and to read its state.
   */
  private final Provider<RepeatBackupModel> repeatBackupModelProvider;

  private final Provider<MessageBuilderFactory> bottomToastMessageBuilderFactoryProvider;

  /**
   * Wi-Fi and mobile providers share the Availability type with the network provider above, so
   * their order is the only thing that tells the three apart.
   */
  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<Availability> mobileInternetAvailabilityProvider;

  /**
   * Supplies the factory used for the preparing, approval and failure notifications.
   */
  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  public RepeatBackupActionHandler_Factory(Provider<Context> contextProvider,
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
  public RepeatBackupActionHandler get() {
    // Argument order mirrors the constructor exactly; because two sets of parameters share types,
    // a reordering here would still compile but swap the message styles or availability checks.
    return newInstance(contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), networkAvailabilityProvider.get(), repeatBackupModelProvider.get(), bottomToastMessageBuilderFactoryProvider.get(), wifiAvailabilityProvider.get(), mobileInternetAvailabilityProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static RepeatBackupActionHandler_Factory create(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<RepeatBackupModel> repeatBackupModelProvider,
      Provider<MessageBuilderFactory> bottomToastMessageBuilderFactoryProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new RepeatBackupActionHandler_Factory(contextProvider, snackBarMessageBuilderFactoryProvider, networkAvailabilityProvider, repeatBackupModelProvider, bottomToastMessageBuilderFactoryProvider, wifiAvailabilityProvider, mobileInternetAvailabilityProvider, displayNotificationActionFactoryProvider);
  }

  /**
   * Direct construction from resolved values, following the same positional order as get().
   */
  public static RepeatBackupActionHandler newInstance(Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory, Availability networkAvailability,
      RepeatBackupModel repeatBackupModel, MessageBuilderFactory bottomToastMessageBuilderFactory,
      Availability wifiAvailability, Availability mobileInternetAvailability,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    return new RepeatBackupActionHandler(context, snackBarMessageBuilderFactory, networkAvailability, repeatBackupModel, bottomToastMessageBuilderFactory, wifiAvailability, mobileInternetAvailability, displayNotificationActionFactory);
  }
}
