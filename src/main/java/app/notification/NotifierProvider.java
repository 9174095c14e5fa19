package app.notification;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

import app.functional.Provider;

/**
 * Builds NotificationFactory2 from two app.di providers, asking each for a fresh value on every
 * get call.
 */
public final class NotifierProvider implements Provider {
  private final app.di.Provider notifierProvider;

  private final app.di.Provider pendingIntentFactoryProvider;

  public NotifierProvider(app.di.Provider notifierProvider,
      app.di.Provider pendingIntentFactoryProvider) {
    this.notifierProvider = notifierProvider;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
  }

  @Override
  public NotificationFactory2 get() {
    // The casts assume notifierProvider yields a NotificationHost and pendingIntentFactoryProvider
    // a PendingIntentFactory; any other type throws ClassCastException here.
    return newNotifier((NotificationHost) notifierProvider.get(), (PendingIntentFactory) pendingIntentFactoryProvider.get());
  }

  public static NotifierProvider create(app.di.Provider notifierProvider,
      app.di.Provider pendingIntentFactoryProvider) {
    return new NotifierProvider(notifierProvider, pendingIntentFactoryProvider);
  }

  public static NotificationFactory2 newNotifier(NotificationHost host,
      PendingIntentFactory pendingIntentFactory) {
    return new NotificationFactory2(host, pendingIntentFactory);
  }
}
