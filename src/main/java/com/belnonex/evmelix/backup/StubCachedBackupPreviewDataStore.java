/*
 * Implements the backup-preview cache as a store that holds nothing. getBackupPreview emits an
 * empty Optional and hasBackupPreview emits false for any settings, while save and clear are
 * no-ops.
 */
package com.belnonex.evmelix.backup;

import com.annimon.stream.Optional;
import com.syvera.general.cache.backup.preview.base.CachedBackupPreviewDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public class StubCachedBackupPreviewDataStore implements CachedBackupPreviewDataStore {
    @Override
    public Single<Optional<Backup>> getBackupPreview() {
        return Single.just(Optional.empty());
    }

    @Override
    public Single<Boolean> hasBackupPreview(BackupSettings backupSettings) {
        return Single.just(false);
    }

    /**
     * Ignores both arguments, so a saved preview is never returned later.
     */
    @Override
    public void save(Backup backupPreview, BackupSettings backupSettings) {

    }

    @Override
    public void clear() {

    }
}
