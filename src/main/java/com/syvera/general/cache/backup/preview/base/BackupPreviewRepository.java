/*
 * Contract for getting a backup preview for given settings, from cache or by forced reload, and
 * for clearing the cached preview.
 */
package com.syvera.general.cache.backup.preview.base;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public interface BackupPreviewRepository {
    Single<Backup> getBackupPreview(BackupSettings settings);

    Single<Backup> forceReloadBackupPreview(BackupSettings settings);

    void clear();
}
