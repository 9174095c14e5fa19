package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.jobs.Resolver;
import app.notification.progress.Listener;
import app.notifications2.NotificationBuilder;
import app.upload.worker.JobNotificationComponents;

/**
 * Supplies JobNotificationComponents from createValidator. The inputs are the same as in
 * DispatcherFactory2.
 */
public final class ValidatorFactory2 implements e_2<JobNotificationComponents> {
  private final Qr.a_2<NotificationBuilder> firstProvider;

  private final Qr.a_2<Resolver> secondProvider;

  private final Qr.a_2<Listener> thirdProvider;

  public ValidatorFactory2(Qr.a_2<NotificationBuilder> firstProvider,
      Qr.a_2<Resolver> secondProvider, Qr.a_2<Listener> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public JobNotificationComponents get() {
    // The builder, resolver and listener are fetched in that order on each call.
    return provideValidator(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ValidatorFactory2 create(Qr.a_2<NotificationBuilder> firstProvider,
      Qr.a_2<Resolver> secondProvider, Qr.a_2<Listener> thirdProvider) {
    return new ValidatorFactory2(firstProvider, secondProvider, thirdProvider);
  }

  public static JobNotificationComponents provideValidator(
      NotificationBuilder notificationBuilder, Resolver resolver, Listener listener) {
    return h_2.d(AppModule2.createValidator(notificationBuilder, resolver, listener));
  }
}
