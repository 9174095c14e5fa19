package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.jobs.Resolver;
import app.notification.progress.Listener;
import app.notifications2.NotificationBuilder;
import app.upload.worker.JobNotificationComponents;

/**
 * Supplies JobNotificationComponents from createDownloadTaskFactory. ValidatorFactory2 takes
 * identical inputs but calls createValidator, so the two differ only in that call.
 */
public final class DispatcherFactory2 implements e_2<JobNotificationComponents> {
  private final Qr.a_2<NotificationBuilder> firstProvider;

  private final Qr.a_2<Resolver> secondProvider;

  private final Qr.a_2<Listener> thirdProvider;

  public DispatcherFactory2(Qr.a_2<NotificationBuilder> firstProvider,
      Qr.a_2<Resolver> secondProvider, Qr.a_2<Listener> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public JobNotificationComponents get() {
    // The builder, resolver and listener are fetched in that order on every call.
    return provideDispatcher(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static DispatcherFactory2 create(Qr.a_2<NotificationBuilder> firstProvider,
      Qr.a_2<Resolver> secondProvider, Qr.a_2<Listener> thirdProvider) {
    return new DispatcherFactory2(firstProvider, secondProvider, thirdProvider);
  }

  public static JobNotificationComponents provideDispatcher(NotificationBuilder notificationBuilder,
      Resolver resolver, Listener listener) {
    return h_2.d(AppModule2.createDownloadTaskFactory(notificationBuilder, resolver, listener));
  }
}
