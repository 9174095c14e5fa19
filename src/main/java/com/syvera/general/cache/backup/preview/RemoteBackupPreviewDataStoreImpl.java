/*
 * Remote source for a backup preview: passes the requested settings to the getBackupPreview
 * extension function on the injected BackupSdkModel and returns its Single.
 */
package com.syvera.general.cache.backup.preview;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelExtensionsKt;
import com.syvera.general.cache.backup.preview.base.RemoteBackupPreviewDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public class RemoteBackupPreviewDataStoreImpl implements RemoteBackupPreviewDataStore {
    private final BackupSdkModel backupSdkModel;

    public RemoteBackupPreviewDataStoreImpl(BackupSdkModel backupSdkModel) {
        this.backupSdkModel = backupSdkModel;
    }

    @Override
    public Single<Backup> getBackupPreview(BackupSettings settings) {
        // Nothing is cached here; BackupPreviewRepositoryImpl stores the result.
        return BackupSdkModelExtensionsKt.getBackupPreview(backupSdkModel, settings);
    }
}
