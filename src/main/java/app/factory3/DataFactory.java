package app.factory3;

import app.backup.notification.BackupNotificationFactory;
import app.notify.manager.NotificationHost;

/**
 * Provider that builds a new PermissionResult on every get() call from two upstream providers.
 */
public final class DataFactory implements Ap.e_2 {
    private final Qr.a_2 sourceProvider;

    private final Qr.a_2 configProvider;

    public DataFactory(Qr.a_2 sourceProvider, Qr.a_2 configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static DataFactory create(Qr.a_2 sourceProvider,
            Qr.a_2 configProvider) {
        return new DataFactory(sourceProvider, configProvider);
    }

    /**
     * Builds directly from already resolved dependencies, bypassing the providers.
     */
    public static PermissionResult newInstance(BackupNotificationFactory notificationFactory,
            NotificationHost notificationManager) {
        return new PermissionResult(notificationFactory, notificationManager);
    }

    @Override
    public PermissionResult get() {
        // Casts the raw provider values; a provider yielding another type fails here with
        // ClassCastException.
        return newInstance((BackupNotificationFactory) sourceProvider.get(), (NotificationHost) configProvider.get());
    }
}
