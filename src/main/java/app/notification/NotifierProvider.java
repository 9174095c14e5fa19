/*
 * Supplies a new NotificationFactory2 on each get call, built from a NotificationHost and a
 * PendingIntentFactory freshly taken from the two raw providers. create and newNotifier are static
 * shortcuts to the constructor and to the factory construction.
 */
package app.notification;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

import javax.inject.Provider;

/**
 * Builds NotificationFactory2 from two providers, asking each for a fresh value on every
 * get call.
 */
public final class NotifierProvider implements Provider {
  private final javax.inject.Provider notifierProvider;

  private final javax.inject.Provider pendingIntentFactoryProvider;

  public NotifierProvider(javax.inject.Provider notifierProvider,
      javax.inject.Provider pendingIntentFactoryProvider) {
    this.notifierProvider = notifierProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }

  @Override
  public NotificationFactory2 get() {
    // The raw providers return Object, so each value is cast to the type NotificationFactory2
    // takes.
    return newNotifier((NotificationHost) notifierProvider.get(), (PendingIntentFactory) pendingIntentFactoryProvider.get());
  }

  public static NotifierProvider create(javax.inject.Provider notifierProvider,
      javax.inject.Provider pendingIntentFactoryProvider) {
    return new NotifierProvider(notifierProvider, pendingIntentFactoryProvider);
  }

  public static NotificationFactory2 newNotifier(NotificationHost host,
      PendingIntentFactory pendingIntentFactory) {
    return new NotificationFactory2(host, pendingIntentFactory);
  }
}
