/*
 * Serves a backup preview for the given settings. It reuses the cached preview when the cache
 * reports that it covers those settings. Otherwise it loads a preview remotely and caches it
 * together with the settings it was loaded for. forceReloadBackupPreview skips the cache check and
 * overwrites the cache on success, and clear makes the next request load again.
 */
package com.syvera.general.cache.backup.preview;

import com.annimon.stream.Optional;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;
import com.syvera.general.cache.backup.preview.base.CachedBackupPreviewDataStore;
import com.syvera.general.cache.backup.preview.base.RemoteBackupPreviewDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public class BackupPreviewRepositoryImpl implements BackupPreviewRepository {
    private final CachedBackupPreviewDataStore cachedBackupPreviewDataStore;
    private final RemoteBackupPreviewDataStore remoteBackupPreviewDataStore;

    public BackupPreviewRepositoryImpl(CachedBackupPreviewDataStore cachedBackupPreviewDataStore,
                                       RemoteBackupPreviewDataStore remoteBackupPreviewDataStore) {
        this.cachedBackupPreviewDataStore = cachedBackupPreviewDataStore;
        this.remoteBackupPreviewDataStore = remoteBackupPreviewDataStore;
    }

    @Override
    public Single<Backup> getBackupPreview(BackupSettings settings) {
        return cachedBackupPreviewDataStore.hasBackupPreview(settings)
                .flatMap(b -> {
                    if (b) {
                        // Unwrapping with Optional::get relies on hasBackupPreview having returned
                        // true, which with CachedBackupPreviewDataStoreImpl requires a stored
                        // preview.
                        return cachedBackupPreviewDataStore.getBackupPreview()
                                .map(Optional::get);
                    } else {
                        return forceReloadBackupPreview(settings);
                    }
                });
    }

    @Override
    public Single<Backup> forceReloadBackupPreview(BackupSettings settings) {
        return remoteBackupPreviewDataStore.getBackupPreview(settings)
                .doOnSuccess(backup -> cachedBackupPreviewDataStore.save(backup, settings));
    }

    @Override
    public void clear() {
        cachedBackupPreviewDataStore.clear();
    }
}
