/*
 * Declares two Single-returning queries: one for the backup list and one for the available
 * backups.
 */
package app.backup10;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface BackupSource {
    Single<List> getBackupList();
    Single<List> getAvailableBackups();
}
