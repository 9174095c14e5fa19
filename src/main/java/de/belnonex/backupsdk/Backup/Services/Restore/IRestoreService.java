/*
 * Asynchronous restore operations: listing the stored backups and restoring one with given
 * settings. Each delivers its value or an exception through a promise.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport;

import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IRestoreService {
  Promise<Result<List<Backup>, Exception>> getAllBackups();

  Promise<Result<ProcessReport, Exception>> restoreBackup(Backup backup, RestoreSettings restoreSettings);
}
