/*
 * Remote source for the available-backups list; it hands the request to the getAvailableBackups
 * extension function on the injected BackupSdkModel.
 */
package com.syvera.general.cache.available.backups;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelExtensionsKt;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

/**
 * The interface it implements has the same simple name as this class, so it has to be written with
 * its full package name.
 */
public class RemoteAvailableBackupsDataStore implements com.syvera.general.cache.available.backups.base.RemoteAvailableBackupsDataStore {
    private final BackupSdkModel backupSdkModel;

    public RemoteAvailableBackupsDataStore(BackupSdkModel backupSdkModel) {
        this.backupSdkModel = backupSdkModel;
    }

    @Override
    public Single<List<Backup>> getAvailableBackups() {
        return BackupSdkModelExtensionsKt.getAvailableBackups(backupSdkModel);
    }
}
