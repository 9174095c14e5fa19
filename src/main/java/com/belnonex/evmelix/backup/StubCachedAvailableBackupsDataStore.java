/*
 * Implements the available-backups cache as a store that is always empty. Reads report no backups,
 * while save and clear do nothing, so every lookup behaves as a cache miss.
 */
package com.belnonex.evmelix.backup;

import com.syvera.general.cache.available.backups.base.CachedAvailableBackupsDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class StubCachedAvailableBackupsDataStore implements CachedAvailableBackupsDataStore {
    @Override
    public Single<List<Backup>> getAvailableBackups() {
        return Single.just(Collections.emptyList());
    }

    @Override
    public Single<Boolean> hasAvailableBackups() {
        return Single.just(false);
    }

    /**
     * Discards the list, so a later getAvailableBackups still emits an empty list.
     */
    @Override
    public void save(List<Backup> backupList) {

    }

    @Override
    public void clear() {

    }
}
