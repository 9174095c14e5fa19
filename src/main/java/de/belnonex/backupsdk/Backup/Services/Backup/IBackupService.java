/*
 * Declares the top-level backup contract: building a Backup from settings, processing it into a
 * ProcessReport, and exposing an identifier string.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IBackupService {
    Promise<Result<Backup, Exception>> generateBackup(BackupSettings settings);

    Promise<Result<ProcessReport, Exception>> process(Backup backup);

    String getUID();
}
