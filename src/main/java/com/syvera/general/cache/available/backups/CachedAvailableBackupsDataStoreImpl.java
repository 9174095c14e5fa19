/*
 * Keeps at most one list of available backups in memory; save replaces it, clear drops it, and
 * hasAvailableBackups reports whether a list is held.
 */
package com.syvera.general.cache.available.backups;

import com.annimon.stream.Optional;
import com.syvera.general.cache.available.backups.base.CachedAvailableBackupsDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

public class CachedAvailableBackupsDataStoreImpl implements CachedAvailableBackupsDataStore {
    private Optional<List<Backup>> cache = Optional.empty();

    @Override
    public Single<Boolean> hasAvailableBackups() {
        return Single.just(cache.isPresent());
    }

    @Override
    public void save(List<Backup> backupList) {
        cache = Optional.of(backupList);
    }

    @Override
    public void clear() {
        cache = Optional.empty();
    }

    @Override
    public Single<List<Backup>> getAvailableBackups() {
        // cache.get() runs as soon as this method is called, so on an empty cache it throws here
        // instead of returning a failing Single; check hasAvailableBackups first.
        return Single.just(cache.get());
    }
}
