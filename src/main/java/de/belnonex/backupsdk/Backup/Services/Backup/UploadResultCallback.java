package de.belnonex.backupsdk.Backup.Services.Backup;

import callback.Callback;
import app.backup15.LogLevel;
import app.report.ItemStatistics;
import util.Promises;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

/**
 * Folds one batch's upload result into the service totals and progress, then clears the batch
 * state.
 */
class UploadResultCallback implements Callback {
    final MediaBatchCallback batch;
    final ItemStatistics itemStatistics;

    UploadResultCallback(MediaBatchCallback batch, ItemStatistics itemStatistics) {
        this.batch = batch;
        this.itemStatistics = itemStatistics;
    }

    @Override
    public Object a(Object value) {
        return onUploaded((Result) value);
    }
    Promise onUploaded(Result result) {
        // A fulfilled promise first takes the batch counts as given. A false result then moves the
        // succeeded counts into the failed ones and drops the items from the metadata and index.
        if (result.e()) {
            MediaBackupService.setZipCount(batch.backupService, itemStatistics.zipCount);
            MediaBackupService.setZipBytes(batch.backupService, itemStatistics.zipBytes);
            MediaBackupService.setZipItemCount(batch.backupService, itemStatistics.zipItemCount);
            MediaBackupService.setZipOffset(batch.backupService, itemStatistics.zipOffset);

            if ( !((Boolean)result.c()).booleanValue()) {
                batch.backupService.logger.logWithoutException(LogLevel.Debug, batch.outFileName.replace(".json", "") + " Zip failed to upload/inflate");
                // For example, 3 succeeded items of 300 bytes plus 1 failed item of 50 become 4
                // failed items of 350 bytes.
                MediaBackupService.setZipOffset(batch.backupService, MediaBackupService.getZipOffset(batch.backupService) + MediaBackupService.getZipBytes(batch.backupService));
                MediaBackupService.setZipItemCount(batch.backupService, MediaBackupService.getZipItemCount(batch.backupService) + MediaBackupService.getZipCount(batch.backupService));
                MediaBackupService.setZipBytes(batch.backupService, 0);
                MediaBackupService.setZipCount(batch.backupService, 0);
                batch.mediaMetaData.removeMediaItems(batch.mediaItems);
                for ( MediaItem mi : (List<MediaItem>) batch.mediaItems) {
                    batch.backupService.mediaItemIndex.remove(mi.fingerprint);
                }
            }
        } else {
            // A rejected promise also counts every item as failed, but leaves the metadata and
            // index unchanged.
            MediaBackupService.setZipItemCount(batch.backupService, itemStatistics.zipCount + itemStatistics.zipItemCount);
            MediaBackupService.setZipOffset(batch.backupService, itemStatistics.zipBytes + itemStatistics.zipOffset);
        }

        MediaBackupService.setTotals(batch.backupService, MediaBackupService.getTotals(batch.backupService).add(new ItemStatistics(MediaBackupService.getZipCount(batch.backupService), MediaBackupService.getZipItemCount(batch.backupService), MediaBackupService.getZipBytes(batch.backupService),  MediaBackupService.getZipOffset(batch.backupService), 0, 0)));
        // Progress is measured in items and bytes processed, whether or not they succeeded.
        MediaBackupService.setProgress(batch.backupService, batch.backupService.reportProgress(MediaBackupService.getZipBytes(batch.backupService) + MediaBackupService.getZipOffset(batch.backupService), MediaBackupService.getZipItemCount(batch.backupService) + MediaBackupService.getZipCount(batch.backupService), MediaBackupService.getProgress(batch.backupService)));
        MediaBackupService.clearBatch(batch.backupService);
        return Promises.complete(null, batch.callback);
    }
}
