/*
 * Builds a BackupNotificationFactory from a Context and a NotificationHost with the static
 * WorkerDefaults.createNotifier, so no module instance is held. get() pulls both values from their
 * Providers on each call and delegates to provideBackupNotificationFactory.
 */
package app.di4;

import android.content.Context;

import app.backup.notification.BackupNotificationFactory;
import app.notify.manager.NotificationHost;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BackupNotificationFactoryFactory implements Factory<BackupNotificationFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the NotificationHost that becomes the second argument to createNotifier.
   */
  private final Provider<NotificationHost> settingsProvider;

  public BackupNotificationFactoryFactory(Provider<Context> contextProvider,
      Provider<NotificationHost> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BackupNotificationFactory get() {
    return provideBackupNotificationFactory(contextProvider.get(), settingsProvider.get());
  }

  public static BackupNotificationFactoryFactory create(Provider<Context> contextProvider,
      Provider<NotificationHost> settingsProvider) {
    return new BackupNotificationFactoryFactory(contextProvider, settingsProvider);
  }

  public static BackupNotificationFactory provideBackupNotificationFactory(Context context,
      NotificationHost settings) {
    // Throws NullPointerException if createNotifier returns null.
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createNotifier(context, settings));
  }
}
