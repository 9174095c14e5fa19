/*
 * Last step for a batch: it reads the upload result, fills the service's per-batch counters,
 * merges them into totals, advances progress, then clears the counters and resolves null so the
 * next batch runs. A batch whose ZIP resolved false or whose upload rejected is counted wholly as
 * failed and removed from the metadata and index.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import me.tatarka.ipromise.func.Chain;
import app.backup15.LogLevel;
import app.report.ItemStatistics;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

class UploadResultCallback implements Chain {
    final MediaBatchCallback batch;
    final ItemStatistics itemStatistics;

    UploadResultCallback(MediaBatchCallback batch, ItemStatistics itemStatistics) {
        this.batch = batch;
        this.itemStatistics = itemStatistics;
    }

    @Override
    public Object chain(Object value) {
        return onUploaded((Result) value);
    }
    Promise onUploaded(Result result) {
        if (result.isSuccess()) {
            // On a true result the counters copy the batch statistics. For 3 items and 300 bytes
            // appended and 1 item and 50 bytes failed, zipCount=3, zipBytes=300, zipItemCount=1,
            // zipOffset=50, and progress advances 4 items and 350 bytes.
            MediaBackupService.setZipCount(batch.backupService, itemStatistics.success);
            MediaBackupService.setZipBytes(batch.backupService, itemStatistics.successBytes);
            MediaBackupService.setZipItemCount(batch.backupService, itemStatistics.failed);
            MediaBackupService.setZipOffset(batch.backupService, itemStatistics.failedBytes);

            if ( !((Boolean)result.getSuccess()).booleanValue()) {
                batch.backupService.logger.logWithoutException(LogLevel.Debug, batch.outFileName.replace(".json", "") + " Zip failed to upload/inflate");
                // A false result moves the successes into the failure counters: the same batch
                // gives zipOffset=350, zipItemCount=4, zipBytes=0, zipCount=0.
                MediaBackupService.setZipOffset(batch.backupService, MediaBackupService.getZipOffset(batch.backupService) + MediaBackupService.getZipBytes(batch.backupService));
                MediaBackupService.setZipItemCount(batch.backupService, MediaBackupService.getZipItemCount(batch.backupService) + MediaBackupService.getZipCount(batch.backupService));
                MediaBackupService.setZipBytes(batch.backupService, 0);
                MediaBackupService.setZipCount(batch.backupService, 0);
                batch.mediaMetaData.removeMediaItems(batch.mediaItems);
                for ( MediaItem mi : (List<MediaItem>) batch.mediaItems) {
                    batch.backupService.mediaItemIndex.removeItem(mi.fingerprint);
                }
            }
        } else {
            // A rejected promise also counts every item as failed and drops the items from the
            // metadata and index.
            MediaBackupService.setZipItemCount(batch.backupService, itemStatistics.success + itemStatistics.failed);
            // zipCount and zipBytes stay zero here, because clearBatch or resetBatch ran before
            // this batch.
            MediaBackupService.setZipOffset(batch.backupService, itemStatistics.successBytes + itemStatistics.failedBytes);
            batch.mediaMetaData.removeMediaItems(batch.mediaItems);
            for ( MediaItem mi : (List<MediaItem>) batch.mediaItems) {
                batch.backupService.mediaItemIndex.removeItem(mi.fingerprint);
            }
        }

        // Totals gain this batch's counters; the last two slots stay zero because duplicates are
        // merged once at the end.
        MediaBackupService.setTotals(batch.backupService, MediaBackupService.getTotals(batch.backupService).merge(new ItemStatistics(MediaBackupService.getZipCount(batch.backupService), MediaBackupService.getZipItemCount(batch.backupService), MediaBackupService.getZipBytes(batch.backupService),  MediaBackupService.getZipOffset(batch.backupService), 0, 0)));
        MediaBackupService.setProgress(batch.backupService, batch.backupService.reportProgress(MediaBackupService.getZipBytes(batch.backupService) + MediaBackupService.getZipOffset(batch.backupService), MediaBackupService.getZipItemCount(batch.backupService) + MediaBackupService.getZipCount(batch.backupService), MediaBackupService.getProgress(batch.backupService)));
        // Clearing must follow the totals and progress updates, which read the counters.
        MediaBackupService.clearBatch(batch.backupService);
        return PromiseUtils.done(null, batch.callback);
    }
}
