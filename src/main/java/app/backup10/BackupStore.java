/*
 * Declares a query for available backups, a check for whether any exist, and a save of a list.
 */
package app.backup10;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface BackupStore {
    Single<List> getAvailableBackups();
    Single<Boolean> hasAvailableBackups();
    void save(List files);
}
