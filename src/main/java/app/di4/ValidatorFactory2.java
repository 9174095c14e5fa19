/*
 * Assembles JobNotificationComponents from a NotificationBuilder, a Resolver and a Listener by
 * calling the static AppModule2.createValidator. It matches DispatcherFactory2 in inputs and
 * result type but calls createValidator instead of createDownloadTaskFactory, so the factory
 * chosen decides which creator runs.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.jobs.Resolver;
import app.notification.progress.Listener;
import app.notifications2.NotificationBuilder;
import app.upload.worker.JobNotificationComponents;

public final class ValidatorFactory2 implements Factory<JobNotificationComponents> {
  private final Provider<NotificationBuilder> firstProvider;

  private final Provider<Resolver> secondProvider;

  /**
   * Supplies the Listener, which is the third argument to createValidator.
   */
  private final Provider<Listener> thirdProvider;

  public ValidatorFactory2(Provider<NotificationBuilder> firstProvider,
      Provider<Resolver> secondProvider, Provider<Listener> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public JobNotificationComponents get() {
    // All three providers are resolved on each call, from left to right.
    return provideValidator(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ValidatorFactory2 create(Provider<NotificationBuilder> firstProvider,
      Provider<Resolver> secondProvider, Provider<Listener> thirdProvider) {
    return new ValidatorFactory2(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * A null from createValidator throws a NullPointerException.
   */
  public static JobNotificationComponents provideValidator(
      NotificationBuilder notificationBuilder, Resolver resolver, Listener listener) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createValidator(notificationBuilder, resolver, listener));
  }
}
