package app.backup2;

import Ap.e_2;
import backupkit.BackupSession;
import app.backup7.BackupController;
import app.network2.ConnectionHolder;
import cast.provider.DeviceUidStore;

/**
 * Factory that builds a new DeviceBackupManager each time get() is called. Each dependency is read
 * from its provider at that moment, so no instance is cached here.
 */
public final class BackupTaskProvider implements e_2 {
    private final Qr.a_2 engineProvider;
    private final Qr.a_2 storageProvider;
    private final Qr.a_2 clockProvider;
    private final Qr.a_2 syncProvider;
    private final Qr.a_2 repositoryProvider;
    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 taskProvider;

    /**
     * The arguments are stored in the order given, and get() passes them to the manager in that
     * same order. Swapping two providers of the same type would compile but wire the wrong
     * dependencies.
     */
    public BackupTaskProvider(Qr.a_2 qrProvider1, Qr.a_2 qrProvider2,
                              Qr.a_2 qrProvider3, Qr.a_2 qrProvider4,
                              Qr.a_2 qrProvider5, Qr.a_2 qrProvider6,
                              Qr.a_2 qrProvider7) {
        this.engineProvider = qrProvider1;
        this.storageProvider = qrProvider2;
        this.clockProvider = qrProvider3;
        this.syncProvider = qrProvider4;
        this.repositoryProvider = qrProvider5;
        this.settingsProvider = qrProvider6;
        this.taskProvider = qrProvider7;
    }

    public static BackupTaskProvider create(Qr.a_2 engine,
                                            Qr.a_2 storage,
                                            Qr.a_2 clock,
                                            Qr.a_2 sync,
                                            Qr.a_2 repository,
                                            Qr.a_2 settings,
                                            Qr.a_2 task) {

        return new BackupTaskProvider(engine, storage, clock, sync, repository, settings, task);
    }

    /**
     * clock is typed as Object but is cast to BackupEnvironment, so passing any other type throws
     * ClassCastException.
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
        // Every cast here matches the parameter order of createTask. A provider that returns the
        // wrong type fails at this point, not when the providers are wired.
        return createTask((BackupController) this.engineProvider.get(), (ResultSupplier) this.storageProvider.get(), this.clockProvider.get(), (RemoteBackupAdapterFactory) this.syncProvider.get(), (DeviceUidStore) this.repositoryProvider.get(), (ConnectionHolder) this.settingsProvider.get(), (BackupSession) this.taskProvider.get());
    }
}
