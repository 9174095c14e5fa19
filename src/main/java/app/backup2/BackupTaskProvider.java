/*
 * Dagger factory that builds a DeviceBackupManager. The seven providers are stored at
 * construction. Each get() resolves all of them, casts each value to the type createTask expects
 * and constructs a new manager from them. The order of the providers must match the
 * DeviceBackupManager constructor's parameter order.
 */
package app.backup2;

import dagger.internal.Factory;
import app.backup15.BackupSession;
import app.backup7.BackupController;
import app.network2.ConnectionHolder;
import cast.provider.DeviceUidStore;

public final class BackupTaskProvider implements Factory {
    private final javax.inject.Provider engineProvider;
    private final javax.inject.Provider storageProvider;
    private final javax.inject.Provider clockProvider;
    private final javax.inject.Provider syncProvider;
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider taskProvider;

    /**
     * Arguments are stored by position. qrProvider1 must supply a BackupController, 2 a
     * ResultSupplier, 3 a BackupEnvironment, 4 a RemoteBackupAdapterFactory, 5 a DeviceUidStore, 6
     * a ConnectionHolder and 7 a BackupSession. Otherwise get() fails with a ClassCastException.
     */
    public BackupTaskProvider(javax.inject.Provider qrProvider1, javax.inject.Provider qrProvider2,
                              javax.inject.Provider qrProvider3, javax.inject.Provider qrProvider4,
                              javax.inject.Provider qrProvider5, javax.inject.Provider qrProvider6,
                              javax.inject.Provider qrProvider7) {
        this.engineProvider = qrProvider1;
        this.storageProvider = qrProvider2;
        this.clockProvider = qrProvider3;
        this.syncProvider = qrProvider4;
        this.repositoryProvider = qrProvider5;
        this.settingsProvider = qrProvider6;
        this.taskProvider = qrProvider7;
    }

    public static BackupTaskProvider create(javax.inject.Provider engine,
                                            javax.inject.Provider storage,
                                            javax.inject.Provider clock,
                                            javax.inject.Provider sync,
                                            javax.inject.Provider repository,
                                            javax.inject.Provider settings,
                                            javax.inject.Provider task) {

        return new BackupTaskProvider(engine, storage, clock, sync, repository, settings, task);
    }

    /**
     * The clock parameter is typed Object but is cast to BackupEnvironment before the constructor
     * call. Passing anything else throws ClassCastException here instead of failing at compile
     * time.
     */
    public static DeviceBackupManager createTask(BackupController engine,
                                                 ResultSupplier storage,
                                                 Object clock,
                                                 RemoteBackupAdapterFactory sync,
                                                 DeviceUidStore repository,
                                                 ConnectionHolder settings,
                                                 BackupSession task) {

        DeviceBackupManager deviceBackupManager = new DeviceBackupManager(engine, storage, (BackupEnvironment) clock, sync, repository, settings, task);
        return deviceBackupManager;
    }

    @Override
    public DeviceBackupManager get() {
        // Every call asks each provider again and builds a new manager. Whether dependencies are
        // shared therefore depends only on what the providers themselves return.
        return createTask((BackupController) this.engineProvider.get(), (ResultSupplier) this.storageProvider.get(), this.clockProvider.get(), (RemoteBackupAdapterFactory) this.syncProvider.get(), (DeviceUidStore) this.repositoryProvider.get(), (ConnectionHolder) this.settingsProvider.get(), (BackupSession) this.taskProvider.get());
    }
}
