/*
 * Assembles JobNotificationComponents by resolving a NotificationBuilder, a Resolver and a
 * Listener and passing them, in that order, to the static AppModule2.createDownloadTaskFactory. No
 * module instance is held, and every get() resolves all three providers again before building.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.jobs.Resolver;
import app.notification.progress.Listener;
import app.notifications2.NotificationBuilder;
import app.upload.worker.JobNotificationComponents;

public final class DispatcherFactory2 implements Factory<JobNotificationComponents> {
  private final Provider<NotificationBuilder> firstProvider;

  private final Provider<Resolver> secondProvider;

  private final Provider<Listener> thirdProvider;

  public DispatcherFactory2(Provider<NotificationBuilder> firstProvider,
      Provider<Resolver> secondProvider, Provider<Listener> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public JobNotificationComponents get() {
    // Java evaluates the arguments left to right, so the builder is resolved first, then the
    // resolver, then the listener.
    return provideDispatcher(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static DispatcherFactory2 create(Provider<NotificationBuilder> firstProvider,
      Provider<Resolver> secondProvider, Provider<Listener> thirdProvider) {
    return new DispatcherFactory2(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * A null from createDownloadTaskFactory becomes a NullPointerException here rather than reaching
   * the caller.
   */
  public static JobNotificationComponents provideDispatcher(NotificationBuilder notificationBuilder,
      Resolver resolver, Listener listener) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createDownloadTaskFactory(notificationBuilder, resolver, listener));
  }
}
