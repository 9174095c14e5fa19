package app.di4;

import app.backup10.BackupSource;
import app.backup7.BackupController;

/**
 * Factory for a BackupSource derived from a BackupController.
 */
public final class ServiceProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public ServiceProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static ServiceProvider create(Qr.a_2 provider) {
        return new ServiceProvider(provider);
    }

    public static BackupSource provideService(BackupController storage) {
        // Static, so no module instance is needed.
        return Ap.h_2.d(WorkerDefaults.createBackoffPolicy(storage));
    }

    @Override
    public BackupSource get() {
        // The provider is read on every call.
        return provideService((BackupController) provider.get());
    }
}
