/*
 * In-memory cache of available backups. save replaces the held list, clear empties it, and both
 * getters wrap the current state in an already-completed Single.
 */
package com.belnonex.evmelix.backup.general.cache.available.backups;

import defaults.DefaultSettings;

import de.belnonex.backupsdk.Backup.Models.Backup;

import app.backup10.BackupStore;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
public class CachedAvailableBackupsDataStoreImpl implements BackupStore {

    private DefaultSettings cache = DefaultSettings.empty();

    public void clear() {
        this.cache = DefaultSettings.empty();
    }

    @Override
    public Single<List<Backup>> getAvailableBackups() {
        return Single.just((List) this.cache.get());
    }

    @Override
    public Single<Boolean> hasAvailableBackups() {
        // True only after save and until the next clear.
        return Single.just(this.cache.isPresent());
    }

    @Override
    public void save(List<Backup> list) {
        // The list reference is stored as given; a later save replaces it.
        this.cache = DefaultSettings.of(list);
    }
}
