/*
 * Contract for a preview cache: read the preview as an Optional, check whether it covers the given
 * settings, save a preview with its settings, and clear it.
 */
package com.syvera.general.cache.backup.preview.base;

import com.annimon.stream.Optional;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public interface CachedBackupPreviewDataStore {
    Single<Optional<Backup>> getBackupPreview();

    Single<Boolean> hasBackupPreview(BackupSettings settings);

    void save(Backup backup, BackupSettings settings);

    void clear();
}
