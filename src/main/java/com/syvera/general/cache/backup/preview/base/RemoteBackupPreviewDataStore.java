/*
 * Contract for loading a backup preview from the remote side for given backup settings.
 */
package com.syvera.general.cache.backup.preview.base;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public interface RemoteBackupPreviewDataStore {
    Single<Backup> getBackupPreview(BackupSettings settings);
}
