/*
 * Processes one batch of media items as a step in the promise chain: it builds the device ZIP,
 * appends each item, the metadata entry and backup.json, then uploads and hands the result to
 * UploadResultCallback. If the ZIP can't be built or finished, the batch is recorded as failed
 * without uploading, its items are removed from the metadata and index, and the chain continues
 * with null.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import me.tatarka.ipromise.func.Chain;
import app.backup15.LogLevel;
import app.report.ItemStatistics;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import de.belnonex.backupsdk.Backup.Exceptions.NotEnoughStorageSpaceForBackupAvailableException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;

import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Result;

class MediaBatchCallback implements Chain {

  final MediaBackupService backupService;
  final List mediaItems;
  final MediaMetaData mediaMetaData;
  final String name;
  final Backup backup;
  final String outFileName;
  final CancelToken callback;

  MediaBatchCallback( MediaBackupService backupService,
      List mediaItems, MediaMetaData mediaMetaData, String name, Backup backup, String outFileName, CancelToken callback) {
    this.backupService = backupService;
    this.mediaItems = mediaItems;
    this.mediaMetaData = mediaMetaData;
    this.name = name;
    this.backup = backup;
    this.outFileName = outFileName;
    this.callback = callback;
  }

  @Override
  public Object chain( Object value) {
    return processBatch((Result)value);
  }

    Promise processBatch(Result result) {
        // An earlier batch that stopped the chain (e.g. no storage left) is passed on, not
        // overwritten by this batch's outcome.
        if (result.isError()) {
            return PromiseUtils.fail(result.getError());
        }
        ItemStatistics itemStatistics = ItemStatistics.empty();
        Boolean failed = false;

        Zip archiveOutput = null;
        try {
            // Every batch calls generateZip for the same local path, named after the device UID.
            archiveOutput = backupService.zipFactory.generateZip(backupService.fileIO.getFilePath(backupService.backupName + ".zip"));
        } catch (Exception ex) {
            backupService.logger.log(LogLevel.Warning, "error generating ZIP", ex);
            failed = true;
        }

        if (!failed) {
            for (MediaItem mediaItem : (List<MediaItem>) mediaItems) {
                try {

                    Boolean appended = MediaBackupService.appendMediaItemToZip(backupService, mediaItem, mediaMetaData, name, archiveOutput, backup.versionsOfMediaItems());
                    // True and null both count as success for the item's bytes; false counts as a
                    // failure.
                    itemStatistics = itemStatistics.merge(ItemStatistics.forOutcome(appended == null || appended, mediaItem.bytes));

                    if (appended == null || appended == true) {
                        backupService.logger.logWithoutException(LogLevel.Debug, outFileName.replace(".json", "") + " (fingerprint= " + mediaItem.fingerprint + " " + mediaItem.bytes + " Bytes) appended to ZIP");
                    }


                } catch (NullPointerException es) {
                    // A NullPointerException fails only this item; the rest of the batch
                    // continues.
                    itemStatistics = itemStatistics.merge(ItemStatistics.forOutcome(false, mediaItem.bytes));
                    backupService.logger.log(LogLevel.Error,es.getMessage() , es);
                } catch (NotEnoughStorageSpaceForBackupAvailableException ex) {
                   // A lack of storage space rejects at once, leaving this batch's counters
                   // untouched, and later batches only pass the error on.
                   return PromiseUtils.fail(new Exception(ex));
                }
            }

            try {
                // The metadata entry is written after the items so it lists everything appended in
                // this batch and in earlier ones.
                backupService.appendEntry(mediaMetaData, outFileName, archiveOutput);
                backupService.appendBackupJson(backup, archiveOutput);
            } catch (Exception ex) {
                backupService.logger.log(LogLevel.Warning, "error adding files to ZIP", ex);
                failed = true;
            }
        }

        if (failed) {
            // A long sum, so batches over Integer.MAX_VALUE bytes are counted in full.
            long totalBytes = 0;
            for(MediaItem mediaItem : (List<MediaItem>) mediaItems){
                totalBytes += mediaItem.bytes;
            }
            // The whole batch is counted as failed, including items already appended, with their
            // summed bytes.
            itemStatistics = new ItemStatistics(0, mediaItems.size(), 0, totalBytes, 0, 0);
            // With their fingerprints out of the index, a later run writes these items' bytes
            // again instead of matching them as already stored.
            mediaMetaData.removeMediaItems(mediaItems);
            for(MediaItem mediaItem : (List<MediaItem>) mediaItems){
                backupService.mediaItemIndex.removeItem(mediaItem.fingerprint);
            }
            MediaBackupService.setTotals(backupService, MediaBackupService.getTotals(backupService).merge(new ItemStatistics(0, itemStatistics.failed, 0, itemStatistics.failedBytes, 0, 0)));
            MediaBackupService.setProgress(backupService, backupService.reportProgress(itemStatistics.failedBytes, itemStatistics.failed, MediaBackupService.getProgress(backupService)));
            MediaBackupService.clearBatch(backupService);
            // Resolves rather than rejects so the next batch still runs.
            return PromiseUtils.done(null, callback);
        }

        // UploadResultCallback turns the upload outcome and these statistics into counters, totals
        // and progress.
        return backupService.uploadZip(callback).then(new UploadResultCallback(this, itemStatistics));
    }

}
