/*
 * Contract for a named backup operation that runs a backup and applies settings, each answering
 * with a promise.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import me.tatarka.ipromise.Promise;

public interface BackupOperations {
    String getName();
    Promise runBackup(Backup backup);
    Promise applySettings(BackupSettings backupSettings);
}
