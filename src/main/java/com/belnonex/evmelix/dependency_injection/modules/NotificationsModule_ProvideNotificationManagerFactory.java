/*
 * Supplies a NotificationManager by calling NotificationsModule.provideNotificationManager with
 * the Context from contextProvider. The static create and provideNotificationManager let callers
 * build the factory, or call the module method, without first holding an instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.notification.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationsModule.provideNotificationManager. The singleton scope is
 * applied by the component (DoubleCheck), so get() here builds a new manager on every call.
 */
public final class NotificationsModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationsModule module;

  private final Provider<Context> contextProvider;

  public NotificationsModule_ProvideNotificationManagerFactory(NotificationsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call fetches the Context again and calls the module method again, so any caching is
    // left to whatever wraps this factory.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationsModule_ProvideNotificationManagerFactory create(
      NotificationsModule module, Provider<Context> contextProvider) {
    return new NotificationsModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(NotificationsModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
