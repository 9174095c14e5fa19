package app.notifications3;

import Ap.e_2;

import android.content.Context;

import app.notify.manager.NotificationHost;

/**
 * Resolves context and host from providers on every get, so each call builds a new
 * NotificationChannels.
 */
public final class NotificationChannelsFactory implements e_2 {
  private final Qr.a_2 contextProvider;

  private final Qr.a_2 notificationHostProvider;

  public NotificationChannelsFactory(Qr.a_2 contextProvider,
      Qr.a_2 notificationHostProvider) {
    this.contextProvider = contextProvider;
    this.notificationHostProvider = notificationHostProvider;
  }

  public static NotificationChannelsFactory create(Qr.a_2 contextProvider,
      Qr.a_2 notificationHostProvider) {
    return new NotificationChannelsFactory(contextProvider, notificationHostProvider);
  }

  /**
   * Static so the construction can be invoked without a factory instance.
   */
  public static NotificationChannels provideNotificationChannels(Context context,
      NotificationHost notificationHost) {
    return new NotificationChannels(context, notificationHost);
  }

  @Override
  public NotificationChannels get() {
    // Casts assume the providers yield Context and NotificationHost; anything else throws
    // ClassCastException.
    return provideNotificationChannels((Context) contextProvider.get(), (NotificationHost) notificationHostProvider.get());
  }
}
