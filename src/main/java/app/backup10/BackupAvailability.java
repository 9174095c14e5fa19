/*
 * Declares one asynchronous query that yields the list of available backups.
 */
package app.backup10;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface BackupAvailability {
    Single<List> getAvailableBackups();
}
