package app.di4;

import android.content.Context;

import app.backup.notification.BackupNotificationFactory;
import app.notify.manager.NotificationHost;

/**
 * Factory for BackupNotificationFactory; a Context and a NotificationHost are fetched on every
 * get(), and the static WorkerDefaults does the building.
 */
public final class BackupNotificationFactoryFactory implements Ap.e_2<BackupNotificationFactory> {
  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<NotificationHost> settingsProvider;

  public BackupNotificationFactoryFactory(Qr.a_2<Context> contextProvider,
      Qr.a_2<NotificationHost> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BackupNotificationFactory get() {
    return provideBackupNotificationFactory(contextProvider.get(), settingsProvider.get());
  }

  public static BackupNotificationFactoryFactory create(Qr.a_2<Context> contextProvider,
      Qr.a_2<NotificationHost> settingsProvider) {
    return new BackupNotificationFactoryFactory(contextProvider, settingsProvider);
  }

  /**
   * The Context comes first and the NotificationHost second, matching the order used by
   * WorkerDefaults.createNotifier.
   */
  public static BackupNotificationFactory provideBackupNotificationFactory(Context context,
      NotificationHost settings) {
    return Ap.h_2.d(WorkerDefaults.createNotifier(context, settings));
  }
}
