/*
 * Dagger-style factory that builds a NotificationChannels from a Context and a NotificationHost,
 * each taken from its own Provider.
 */
package app.notifications3;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.notify.manager.NotificationHost;

public final class NotificationChannelsFactory implements Factory {
  private final Provider contextProvider;

  private final Provider notificationHostProvider;

  public NotificationChannelsFactory(Provider contextProvider,
      Provider notificationHostProvider) {
    this.contextProvider = contextProvider;
    this.notificationHostProvider = notificationHostProvider;
  }

  public static NotificationChannelsFactory create(Provider contextProvider,
      Provider notificationHostProvider) {
    return new NotificationChannelsFactory(contextProvider, notificationHostProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved; get() routes through this method.
   */
  public static NotificationChannels provideNotificationChannels(Context context,
      NotificationHost notificationHost) {
    return new NotificationChannels(context, notificationHost);
  }

  @Override
  public NotificationChannels get() {
    // Each call asks both providers again and returns a new instance, casting the untyped provider
    // values to the expected types.
    return provideNotificationChannels((Context) contextProvider.get(), (NotificationHost) notificationHostProvider.get());
  }
}
