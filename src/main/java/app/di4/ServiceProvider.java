/*
 * Creates a BackupSource from a BackupController through the static
 * WorkerDefaults.createBackoffPolicy. Together with a BackupController, that BackupSource is what
 * ItemProvider.provideItem needs to build a SyncController. get() resolves the controller on each
 * call.
 */
package app.di4;

import app.backup10.BackupSource;
import app.backup7.BackupController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvider
    implements Factory {

    private final Provider provider;

    public ServiceProvider(Provider provider) {
        this.provider = provider;
    }

    public static ServiceProvider create(Provider provider) {
        return new ServiceProvider(provider);
    }

    public static BackupSource provideService(BackupController storage) {
        return Preconditions.checkNotNullFromProvides(WorkerDefaults.createBackoffPolicy(storage));
    }

    @Override
    public BackupSource get() {
        return provideService((BackupController) provider.get());
    }
}
