/*
 * Backs up media items by packing them into size-limited ZIP batches, uploading each and asking
 * the remote side to unzip it. backupMedia takes one of three paths: no previous metadata uploads
 * only backup.json, an empty item list uploads the metadata entry and backup.json, and otherwise
 * backupInBatches chains one MediaBatchCallback per batch so batches run one after another. The
 * callbacks share this instance's progress, totals and per-batch zip counters through the static
 * accessors, and each batch clears the counters when done. Once all batches settle, duplicate
 * counts are merged into totals and the promise resolves with them.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.DuplicateInformation;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import app.backup15.LogLevel;
import mediastore.MediaStoreAccess;
import app.report.ItemStatistics;
import app.report.Progress;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import backup.storage.EvmeLixApi;
import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import de.belnonex.backupsdk.Backup.Exceptions.NotEnoughStorageSpaceForBackupAvailableException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Result;

public class MediaBackupService extends BaseBackupService implements MediaBackup {
    /**
     * Running progress shared across batches; replaced with the object reportProgress returns
     * after each batch.
     */
    private Progress progress;
    /**
     * Statistics accumulated over all batches of one backupMedia call; set to empty there before
     * batching starts.
     */
    private ItemStatistics totals;
    /**
     * Per-batch counters written by UploadResultCallback and zeroed by resetBatch; they feed
     * totals and progress for that batch.
     */
    private long zipBytes;
    private int zipCount;
    private int zipItemCount;
    private long zipOffset;
    private IMediaRepository mediaRepository;

    public MediaBackupService(IDeviceService settings, IFileIOService fileIO, EvmeLixApi uploader, IMediaRepository mediaRepository, MediaStoreAccess progressTracker, IZipService zipFactory, ICachingService mediaItemIndex, IDuplicateCollector progressCounter, Logger2 logger) {
        super(settings, uploader, progressTracker, fileIO, zipFactory, mediaItemIndex, progressCounter, logger);
        this.mediaRepository = mediaRepository;
    }

    private Promise backupInBatches(Backup backup, MediaMetaData previousMediaMetaData, MediaMetaData mediaMetaData, String name, String outFileName, CancelToken callback) {
        resetBatch();
        // Starts the chain from PromiseUtils.done so each batch, including the first, is attached
        // the same way.
        Promise mediaUploadPromise = PromiseUtils.done(null, callback);
        List<MediaItem> buffer = new ArrayList<>();
        for(int idx=0;idx<previousMediaMetaData.items.size(); idx++){
            MediaItem currentItem = previousMediaMetaData.items.get(idx);
            buffer.add(currentItem);
            // A batch closes when its bytes reach the quota or the last item is added. With a
            // quota of 100 and items of 40, 70 and 30 bytes, the first batch holds 40 and 70 (110
            // ≥ 100) and the second holds only 30.
            if(isBatchFull(buffer) || idx == (previousMediaMetaData.items.size() - 1)){
                // A fresh list replaces the buffer so the list handed to the callback is not
                // changed by later items.
                List<MediaItem> nextBuffer = new ArrayList<MediaItem>();
                // Each callback runs after the previous batch's promise settles, so batches don't
                // overlap and can share the service's zip counters.
                mediaUploadPromise = mediaUploadPromise.then(
                        new MediaBatchCallback(this, buffer, mediaMetaData, name, backup, outFileName, callback)
                );
                buffer = nextBuffer;
            }
        }

        // Hides the last batch's value: callers get null on success or the error passed along the
        // chain.
        return mediaUploadPromise.then(new Map() {
            @Override
            public Object map(Object o) {
                return handle((Result)o);
            }

            public Result handle(Result result) {
                return result.isError() ? Result.error(result.getError()) : Result.success(null);
            }
        });
    }

    // A batch is full once its items reach the uploader's quota.
    private boolean isBatchFull(Collection<MediaItem> items) {
        // The whole buffer is summed on every call, so one item at or over the quota closes a
        // batch by itself.
        long batchSize = 0;
        for (MediaItem mi : items) {
            batchSize += mi.bytes;
        }
        return batchSize >= this.uploader.getQuota();
    }

    /**
     * Called before the first batch and, via clearBatch, after each batch, so every batch starts
     * its counters at zero.
     */
    private void resetBatch() {
        zipBytes = 0;
        zipOffset = 0;
        zipCount = 0;
        zipItemCount = 0;
    }

    // Accessors used by the batch callbacks.
    static long getZipOffset(MediaBackupService service) {
        return service.zipOffset;
    }

    static int getZipItemCount(MediaBackupService service) {
        return service.zipItemCount;
    }

    static ItemStatistics getTotals(MediaBackupService service) {
        return service.totals;
    }

    static Progress getProgress(MediaBackupService service) {
        return service.progress;
    }

    static long getZipBytes(MediaBackupService service) {
        return service.zipBytes;
    }

    static int getZipCount(MediaBackupService service) {
        return service.zipCount;
    }

    static void setZipOffset(MediaBackupService service, long zipOffset) {
        service.zipOffset = zipOffset;
    }

    static void setZipItemCount(MediaBackupService service, int zipItemCount) {
        service.zipItemCount = zipItemCount;
    }

    static void setTotals(MediaBackupService service, ItemStatistics totals) {
        service.totals = totals;
    }

    static void setProgress(MediaBackupService service, Progress progress) {
        service.progress = progress;
    }

    static void setZipBytes(MediaBackupService service, long zipBytes) {
        service.zipBytes = zipBytes;
    }

    static void setZipCount(MediaBackupService service, int zipCount) {
        service.zipCount = zipCount;
    }

    /**
     * Exposes appendMediaItem's three-valued result: true when written to the ZIP, null when it
     * matched an indexed item, false on an I/O error.
     */
    static Boolean appendMediaItemToZip(MediaBackupService service, MediaItem mediaItem, MediaMetaData mediaMetaData, String name, Zip archiveOutput, Version[] versions) throws NotEnoughStorageSpaceForBackupAvailableException {
        return service.appendMediaItem(mediaItem, mediaMetaData, name, archiveOutput, versions);
    }

    static void clearBatch(MediaBackupService service) {
        service.resetBatch();
    }

    /**
     * Adds the duplicate collector's count and bytes into the last two statistics slots; called
     * once, after every batch has finished.
     */
    private void initTotals() {
        DuplicateInformation counterSnapshot = this.progressCounter.getDuplicateInformation();
        totals = totals.merge(new ItemStatistics(0,0,0,0, counterSnapshot.count, counterSnapshot.bytes));
    }

    private Boolean appendMediaItem(MediaItem mediaItem, MediaMetaData mediaMetaData, String name, Zip archiveOutput, Version[] versions)throws NotEnoughStorageSpaceForBackupAvailableException {
        Boolean result;
        try {
            // Version.fingerprintWithHighestVersion picks the fingerprint from the hashes the
            // repository computes for this item and the backup's versions.
            String fingerprint = Version.fingerprintWithHighestVersion(this.mediaRepository.getMediaItemHash(mediaItem, versions));
            MediaItem previousMediaItem = this.mediaItemIndex.getMediaItem(fingerprint);

            // Unseen fingerprint: the item's bytes go into the ZIP under name plus its remote file
            // name, and it is indexed and added to the metadata.
            if (previousMediaItem == null) {

                mediaItem.fingerprint = fingerprint;
                zipFactory.append(archiveOutput, mediaItem, PathUtils.combine(name, mediaItem.getRemoteFileName()), false);
                mediaItemIndex.addMediaItem(fingerprint, mediaItem);
                mediaMetaData.appendMediaItem(mediaItem);
                result = true;
            } else {
                // Already indexed but not yet in this metadata: it is listed without writing its
                // bytes again.
                if (mediaMetaData.containsMediaItem(fingerprint) == null) {
                    mediaItem.fingerprint = fingerprint;
                    mediaMetaData.appendMediaItem(mediaItem);
                } else {
                    // Already in both: the indexed entry takes this item's first Android path and
                    // its date, size and URI.
                    previousMediaItem.androidPaths.add(mediaItem.androidPaths.iterator().next());
                    previousMediaItem.modificationDate = mediaItem.modificationDate;
                    previousMediaItem.bytes = mediaItem.bytes;
                    previousMediaItem.uri = mediaItem.uri;
                }
                // Null tells the batch this item was handled without new ZIP data; the batch still
                // counts it as a success.
                result = null;
            }
            progressCounter.addIfDuplicate(mediaItem, fingerprint);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending media item to ZIP", e);
            result = false;
        }
        return result;
    }

    @Override
    public Promise backupMedia(Backup backup, MediaMetaData previousMediaMetaData, MediaMetaData mediaMetaData, String name, String outFileName, Progress progress, CancelToken callback) {
        final Zip[] archiveOutput = {null};
        // No previous metadata: only backup.json is uploaded; an upload error rejects and any
        // other outcome resolves null.
        if (previousMediaMetaData == null) {
            try {
                archiveOutput[0] = zipFactory.generateZip(fileIO.getFilePath(backupName + ".zip"));
                appendBackupJson(backup, archiveOutput[0]);

                return uploadZip(callback)
                        .then(new Chain() {
                            @Override
                            public Object chain(Object value) {
                                return handle((Result) value);
                            }

                            public Promise handle(Result result) {
                                if (result.isError()) {
                                    return PromiseUtils.fail(result.getError());
                                }
                                return PromiseUtils.done(null, callback);
                            }
                        });
            } catch (IOException e) {
                logger.log(LogLevel.Warning, "error creating backup ZIP", e);
                return PromiseUtils.fail(e);
            }
        }

        // Nothing to back up: the metadata entry under outFileName and backup.json go in one ZIP,
        // with no batching or totals.
        if (previousMediaMetaData.items.size() == 0) {
            try {
                archiveOutput[0] = zipFactory.generateZip(fileIO.getFilePath(backupName + ".zip"));
                appendEntry(mediaMetaData, outFileName, archiveOutput[0]);
                appendBackupJson(backup, archiveOutput[0]);

                return uploadZip(callback)
                        .then(new Chain() {
                            @Override
                            public Object chain(Object value) {
                                return handle((Result) value);
                            }

                            public Promise handle(Result result) {
                                if (result.isError()) {
                                    return PromiseUtils.fail(result.getError());
                                }
                                return PromiseUtils.done(null, callback);
                            }
                        });
            } catch (IOException e) {
                logger.log(LogLevel.Warning, "error creating backup ZIP", e);
                return PromiseUtils.fail(e);
            }
        }

        // Totals and progress must be set before batching, since the batch callbacks read and
        // update them through the static accessors.
        totals = ItemStatistics.empty();
        this.progress = progress;

        logger.logWithoutException(LogLevel.Info, "processing " + outFileName.replace(".json", "") + " " + previousMediaMetaData.items.size() + " ...");

        return backupInBatches(backup, previousMediaMetaData, mediaMetaData, name, outFileName, callback)
                .then(new Chain() {
                    @Override
                    public Object chain(Object value) {
                        return handle((Result) value);
                    }

                    public Promise handle(Result result) {
                        if (result.isError()) {
                            return PromiseUtils.fail(result.getError());
                        }
                        // Duplicates are merged only here, once, rather than per batch.
                        initTotals();
                        return PromiseUtils.done(totals, callback);
                    }
                });
    }
}
