/*
 * Dagger factory for PermissionResult. get() takes a BackupNotificationFactory from sourceProvider
 * and a NotificationHost from configProvider and hands both to newInstance. newInstance calls the
 * PermissionResult constructor, so every get() yields a new instance. The constructor and create()
 * only store the providers.
 */
package app.factory3;

import app.backup.notification.BackupNotificationFactory;
import app.notify.manager.NotificationHost;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactory implements Factory {
    private final Provider sourceProvider;

    private final Provider configProvider;

    public DataFactory(Provider sourceProvider, Provider configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static DataFactory create(Provider sourceProvider,
            Provider configProvider) {
        return new DataFactory(sourceProvider, configProvider);
    }

    public static PermissionResult newInstance(BackupNotificationFactory notificationFactory,
            NotificationHost notificationManager) {
        return new PermissionResult(notificationFactory, notificationManager);
    }

    @Override
    public PermissionResult get() {
        // The raw provider values are cast, so a provider of a different type throws
        // ClassCastException on this call.
        return newInstance((BackupNotificationFactory) sourceProvider.get(), (NotificationHost) configProvider.get());
    }
}
