/*
 * Contract for reading, force-reloading and clearing the available-backups list, with both reads
 * delivered as a Single.
 */
package com.syvera.general.cache.available.backups.base;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

public interface AvailableBackupsRepository {
    Single<List<Backup>> getAvailableBackups();

    Single<List<Backup>> forceReloadAvailableBackups();

    void clear();
}
