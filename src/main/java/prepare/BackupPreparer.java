package prepare;

import de.belnonex.backupsdk.Backup.Models.Settings;

import me.tatarka.ipromise.Promise;

/**
 * The step before a backup, preview or restore (BackupAdapter): makes sure the device grants what
 * the chosen settings need. The promise resolves with a success or an error Result.
 */
public interface BackupPreparer {
    Promise prepare(Settings settings);
}
