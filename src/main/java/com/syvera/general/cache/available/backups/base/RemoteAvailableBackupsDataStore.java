/*
 * Contract for fetching the available-backups list from the remote side as a Single.
 */
package com.syvera.general.cache.available.backups.base;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Single;

import java.util.List;

public interface RemoteAvailableBackupsDataStore {
    Single<List<Backup>> getAvailableBackups();
}
