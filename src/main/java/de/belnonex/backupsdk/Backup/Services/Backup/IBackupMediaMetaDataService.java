/*
 * Declares the contract for backing up one media metadata set against its remote counterpart,
 * resolving with a report section or an error.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Models.ReportSection;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IBackupMediaMetaDataService {
    /**
     * In BackupMediaMetaDataService, a null local or one without items resolves with a null report
     * instead of a section.
     */
    Promise<Result<ReportSection, Exception>> processMediaMetaData(Backup lastBackup, MediaMetaData local, MediaMetaData remote, String uid, String metaDataFileName, FileStatus status, final CancelToken cancelToken);
}
