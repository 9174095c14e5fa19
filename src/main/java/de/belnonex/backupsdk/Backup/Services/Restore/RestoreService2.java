/*
 * Promise-based restore operations: listing the available backups and restoring one backup under
 * given settings.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;

import me.tatarka.ipromise.Promise;

public interface RestoreService2
{
    Promise listBackups();
    Promise restore(final Backup backup, final RestoreSettings settings);
}
