/*
 * Serves the list of available backups from the in-memory store when it holds one, and otherwise
 * fetches the list from the remote store and saves it there. getAvailableBackups asks the cache
 * first. forceReloadAvailableBackups skips the cache, goes to the remote store and refills the
 * cache. clear empties the cache, so the next getAvailableBackups call fetches again.
 */
package com.syvera.general.cache.available.backups;

import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;
import com.syvera.general.cache.available.backups.base.CachedAvailableBackupsDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

public class AvailableBackupsRepositoryImpl implements AvailableBackupsRepository{
    private final CachedAvailableBackupsDataStore cachedBackupsDataStore;
    private final com.syvera.general.cache.available.backups.base.RemoteAvailableBackupsDataStore remoteBackupsDataStore;

    public AvailableBackupsRepositoryImpl(CachedAvailableBackupsDataStore cachedBackupsDataStore,
                                          com.syvera.general.cache.available.backups.base.RemoteAvailableBackupsDataStore remoteBackupsDataStore) {
        this.cachedBackupsDataStore = cachedBackupsDataStore;
        this.remoteBackupsDataStore = remoteBackupsDataStore;
    }

    @Override
    public Single<List<Backup>> getAvailableBackups() {
        // With CachedAvailableBackupsDataStoreImpl, a cached list is returned even when it is
        // empty; only a missing cache triggers a remote load.
        return cachedBackupsDataStore.hasAvailableBackups()
                .flatMap(b -> {
                    if (b) {
                        return cachedBackupsDataStore.getAvailableBackups();
                    } else {
                        return forceReloadAvailableBackups();
                    }
                });
    }

    @Override
    public Single<List<Backup>> forceReloadAvailableBackups() {
        // The cache is written only on success, so a failed remote call leaves any earlier cached
        // list in place and passes the error to the subscriber.
        return remoteBackupsDataStore.getAvailableBackups()
                .doOnSuccess(cachedBackupsDataStore::save);
    }

    @Override
    public void clear() {
        cachedBackupsDataStore.clear();
    }
}
