/*
 * Declares the contract for backing up a generic items metadata set of a given item type under a
 * metadata file name. The call resolves with a report section or an error and takes a cancel
 * token.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Models.ReportSection;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IBackupItemsMetaDataService  {
    <T> Promise<Result<ReportSection, Exception>> processItemsMetaData(Backup backup, final ItemsMetaData<T> data, BackupItemsMetaDataService.ITEM_TYPE itemType, String metaDataFileName, final FileStatus status, final CancelToken cancelToken);
}
