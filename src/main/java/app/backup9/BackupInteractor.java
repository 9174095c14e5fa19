/*
 * Serves backups from the local BackupStore when it reports having any, and otherwise from the
 * remote source. getAvailableBackups asks the store first and then flatMaps into fetchBackups,
 * which returns either the stored list or the result of getBackupList.
 */
package app.backup9;

import app.backup10.BackupAvailability;
import app.backup10.BackupSource;
import app.backup10.BackupStore;

import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;
import io.reactivex.rxjava3.core.Single;

public class BackupInteractor implements BackupSource {

    private final BackupStore backupStore;
    private final BackupAvailability remoteSource;

    public BackupInteractor(BackupStore backupStore, BackupAvailability remoteSource) {
        this.backupStore = backupStore;
        this.remoteSource = remoteSource;
    }

    private SingleSource<List> fetchBackups(Boolean hasAvailableBackups) {
        if (hasAvailableBackups) {
            return backupStore.getAvailableBackups();
        }

        return getBackupList();
    }

    @Override
    public Single<List> getBackupList() {
        // doOnSuccess saves the remote list into the store only when the fetch succeeds, so a
        // failed fetch leaves the store untouched and its error reaches the subscriber.
        return remoteSource.getAvailableBackups()
                .doOnSuccess(backupStore::save);
    }


    @Override
    public Single<List> getAvailableBackups() {
        return backupStore.hasAvailableBackups()
                .flatMap(this::fetchBackups);
    }
}
