package app.backup9;

import app.backup10.BackupAvailability;
import app.backup10.BackupSource;
import app.backup10.BackupStore;

import qq.D_2;
import qq.z_2;

public class BackupInteractor implements BackupSource {

    private final BackupStore backupStore;
    private final BackupAvailability remoteSource;

    public BackupInteractor(BackupStore backupStore, BackupAvailability remoteSource) {
        this.backupStore = backupStore;
        this.remoteSource = remoteSource;
    }

    /**
     * A stored list is used when the store says backups exist; otherwise the remote list is
     * fetched.
     */
    private D_2 fetchBackups(Boolean hasAvailableBackups) {
        if (hasAvailableBackups) {
            return backupStore.getAvailableBackups();
        }

        return getBackupList();
    }

    @Override
    public z_2 getBackupList() {
        // The remote list is saved to the store as it passes through.
        return remoteSource.getAvailableBackups()
                .q(backupStore::save);
    }


    @Override
    public z_2 getAvailableBackups() {
        // Each call checks the store first, so remote is queried only when nothing is stored.
        return backupStore.hasAvailableBackups()
                .u(this::fetchBackups);
    }
}
