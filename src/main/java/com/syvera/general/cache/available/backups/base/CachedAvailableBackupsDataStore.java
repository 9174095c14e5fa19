/*
 * Contract for an in-memory backups list: a presence check, a read, and save and clear to replace
 * or drop the list.
 */
package com.syvera.general.cache.available.backups.base;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

public interface CachedAvailableBackupsDataStore {
    Single<Boolean> hasAvailableBackups();

    void save(List<Backup> backupList);

    void clear();

    Single<List<Backup>> getAvailableBackups();
}
