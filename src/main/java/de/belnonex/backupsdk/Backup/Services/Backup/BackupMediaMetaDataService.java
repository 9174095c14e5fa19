/*
 * Backs up the media items of a local metadata set by packing them into ZIP archives, uploading
 * each one and recording per-chunk success and failure in a report section. processMediaMetaData
 * handles two short cases itself: with no local metadata only the backup JSON is uploaded, and
 * with no local items the remote metadata JSON is uploaded as well. Otherwise it hands off to
 * createZipUploads, which splits the items into size-bounded chunks and chains one ZIP upload per
 * chunk so they run in sequence. append deduplicates each item by fingerprint against the caching
 * service and the remote metadata. Per-chunk counters are folded into the shared _reportSection
 * and _status, and duplicate totals are added at the end.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.Backup.Exceptions.NotEnoughStorageSpaceForBackupAvailableException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.DuplicateInformation;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.Notification.INotificationService;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Models.ReportSection;
import de.belnonex.backupsdk.HDAdapter.Services.IRemoteIOService;
import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;
import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;

public class BackupMediaMetaDataService extends BackupBaseService implements IBackupMediaMetaDataService {
    private IMediaRepository _mediaRepository;
    /**
     * Per-chunk counters, filled after a chunk's upload, folded into _reportSection and then reset
     * by nullifyReport before the next chunk.
     */
    private int _successFiles;
    private int _failedFiles;
    private long _successBytes;
    private long _failedBytes;
    /**
     * Running report across all chunks of one processMediaMetaData call; reset to empty at the
     * start of the non-empty path.
     */
    private ReportSection _reportSection;
    /**
     * Advanced after every chunk through updateCurrentFileStatus, including chunks that failed.
     */
    private FileStatus _status;

    public BackupMediaMetaDataService(IDeviceService deviceService, IFileIOService fileIOService, IRemoteIOService remoteIOService, IMediaRepository mediaRepository, INotificationService notifyService, IZipService zipService, ICachingService cachingService, IDuplicateCollector duplicateCollector, ILogger logger) {
        super(deviceService, remoteIOService, notifyService, fileIOService, zipService, cachingService, duplicateCollector, logger);
        _mediaRepository = mediaRepository;
    }

    @Override
    public Promise<Result<ReportSection, Exception>> processMediaMetaData(final Backup backup, MediaMetaData local, final MediaMetaData remote, final String uid, final String metaDataFileName, FileStatus status, final CancelToken cancelToken) {

        final Zip[] zip = {null};
        final MediaMetaData[] _remote = {remote};

        // The upload result and any IOException are both ignored here, so this path always
        // resolves with a null report rather than a section.
        if (local == null) {
            try {
                zip[0] = zipService.generateZip(fileIOService.getFilePath(this.uid + ".zip"));
                appendBackupJson(backup, zip[0]);
                return uploadAndInflateZip(cancelToken)
                        .then(new Chain<Result<Boolean, Exception>, Promise<Result<ReportSection, Exception>>>() {
                            @Override
                            public Promise<Result<ReportSection, Exception>> chain(Result<Boolean, Exception> result) {
                                return PromiseUtils.done(null, cancelToken);
                            }
                        });
            } catch (IOException e) {
                return PromiseUtils.done(null, cancelToken);
            }
        }

        // With metadata but no items, the ZIP holds the remote metadata JSON and the backup JSON;
        // like the null case, it resolves with a null report whatever the upload outcome.
        if (local.items.size() == 0) {

            try {
                zip[0] = zipService.generateZip(fileIOService.getFilePath(this.uid + ".zip"));
                appendMetaDataJson(remote, metaDataFileName, zip[0]);
                appendBackupJson(backup, zip[0]);
                return uploadAndInflateZip(cancelToken)
                        .then(new Chain<Result<Boolean, Exception>, Promise<Result<ReportSection, Exception>>>() {
                            @Override
                            public Promise<Result<ReportSection, Exception>> chain(Result<Boolean, Exception> result) {
                                return PromiseUtils.done(null, cancelToken);
                            }
                        });
            } catch (IOException e) {
                return PromiseUtils.done(null, cancelToken);
            }
        }
        // Both fields are instance state, so they are reset before chunking begins.
        _reportSection = ReportSection.empty();
        _status = status;

        // For example, "photos.json" with 12 items logs "processing photos 12 ...".
        logger.log(LogLevel.Info, "processing " + metaDataFileName.replace(".json", "") + " " + local.items.size() + " ...");

        // An error from any chunk fails the whole call; otherwise the accumulated report, plus
        // duplicate totals, is returned.
        return createZipUploads(backup, local, _remote[0], uid, metaDataFileName, cancelToken).then(new Chain<Result<Object, Exception>, Promise<Result<ReportSection, Exception>>>() {
            @Override
            public Promise<Result<ReportSection, Exception>> chain(Result<Object, Exception> result) {
                if (result.isError()) {
                    return PromiseUtils.fail(result.getError());
                }
                addDuplicateIformationToReport();
                return PromiseUtils.done(_reportSection, cancelToken);
            }
        });
    }

    /**
     * The collector's duplicate count and bytes go into the last two fields of a section whose
     * other fields are zero.
     */
    private void addDuplicateIformationToReport() {
        DuplicateInformation duplicateInformation = _duplicateCollector.getDuplicateInformation();
        _reportSection = _reportSection.add(new ReportSection(0, 0, 0, 0, duplicateInformation.count, duplicateInformation.bytes));
    }

    /**
     * The chunk is full once its byte total reaches the remote ZIP size. The item that crosses the
     * limit stays in the chunk, so a chunk can exceed the limit by up to one item: with a limit of
     * 100, items of 60 and 50 give 110 and close the chunk.
     */
    private boolean isChunkFull(Collection<MediaItem> chunk) {
        long size = 0;
        for (MediaItem item : chunk) {
            size += item.bytes;
        }
        return size >= remoteIOService.getZipSize();
    }

    /**
     * Only the per-chunk counters are reset; _reportSection and _status keep their totals.
     */
    private void nullifyReport() {
        _successBytes = 0;
        _failedBytes = 0;
        _successFiles = 0;
        _failedFiles = 0;
    }

    // Items are grouped into chunks up to the remote ZIP size; each chunk is zipped and uploaded in sequence.
    private Promise<Result<Object, Exception>> createZipUploads(final Backup backup, final MediaMetaData local, final MediaMetaData remote, final String uid, final String metaDataFileName, final CancelToken cancelToken) {
        nullifyReport();
        // Starting from an already resolved promise lets each chunk be attached with then, so
        // chunks run one after another in list order.
        Promise<Result<Object, Exception>> promise = PromiseUtils.done(null, cancelToken);
        List<MediaItem> chunk = new ArrayList<MediaItem>();
        for (int i = 0; i < local.items.size(); i++) {
            chunk.add(local.items.get(i));
            // A chunk closes when it is full or at the last item, so every item lands in exactly
            // one chunk. With sizes 60, 50 and 30 and a limit of 100, the chunks are [60, 50] and
            // [30].
            if (isChunkFull(chunk) || i == local.items.size() - 1) {
                // The filled list is captured for the closure before chunk is replaced with a new
                // list.
                final List<MediaItem> finalChunk = chunk;
                chunk = new ArrayList<MediaItem>();
                promise = promise.then(new Chain<Result<Object, Exception>, Promise<Result<Object, Exception>>>() {
                    @Override
                    public Promise<Result<Object, Exception>> chain(Result<Object, Exception> result) {
                        // A failure from an earlier chunk skips every later chunk and passes the
                        // error along.
                        if (result.isError()) {
                            return PromiseUtils.fail(result.getError());
                        }
                        ReportSection reportSection = ReportSection.empty();
                        Boolean zipFailed = false;
                        long failed = 0;
                        Zip zip = null;
                        try {
                            // Every chunk writes its ZIP to the same path, built from the
                            // service's uid field.
                            zip = zipService.generateZip(fileIOService.getFilePath(BackupMediaMetaDataService.this.uid + ".zip"));
                        } catch (Exception e) {
                            logger.log(LogLevel.Warning, "error generating ZIP", e);
                            zipFailed = true;
                        }
                        if (!zipFailed) {
                            for (MediaItem item : finalChunk) {
                                try {
                                    Boolean appended = append(item, remote, uid, zip, backup.versionsOfMediaItems());
                                    // append returns null for items that were already cached, and
                                    // these count as success. Only an explicit false, from an
                                    // IOException, marks the item as failed.
                                    boolean success = (appended == null || appended) ? true : false;
                                    reportSection = reportSection.add(ReportSection.file(success, item.bytes));

                                    if (success) {
                                        logger.log(LogLevel.Debug, metaDataFileName.replace(".json", "") + " (fingerprint= " + item.fingerprint + " " + item.bytes + " Bytes) appended to ZIP");
                                    }
                                } catch (NullPointerException e) {
                                    reportSection = reportSection.add(ReportSection.file(false, item.bytes));
                                    logger.log(LogLevel.Error, e.getMessage(), e);
                                } catch (NotEnoughStorageSpaceForBackupAvailableException e) {
                                    return PromiseUtils.fail(new Exception(e));
                                }
                            }

                            // The remote metadata is written after the loop, so each chunk's ZIP
                            // contains the metadata with every item appended so far.
                            try {
                                appendMetaDataJson(remote, metaDataFileName, zip);
                                appendBackupJson(backup, zip);
                            } catch (Exception e) {
                                logger.log(LogLevel.Warning, "error adding files to ZIP", e);
                                zipFailed = true;
                            }
                        }
                        // If ZIP creation or the JSON step failed, the whole chunk counts as
                        // failed and replaces the per-item results. Its items are removed from the
                        // remote metadata and the cache, and the chain resolves normally, so later
                        // chunks still run.
                        if (zipFailed) {
                            for (MediaItem item : finalChunk) {
                                failed += item.bytes;
                            }
                            reportSection = new ReportSection(0, finalChunk.size(), 0, failed, 0, 0);
                            remote.removeMediaItems(finalChunk);
                            for (MediaItem item : finalChunk) {
                                cachingService.removeItem(item.fingerprint);
                            }

                            _reportSection = _reportSection.add(new ReportSection(0, reportSection.failed, 0, reportSection.failedBytes, 0, 0));
                            _status = updateCurrentFileStatus(reportSection.failedBytes, reportSection.failed, _status);
                            nullifyReport();
                            return PromiseUtils.done(null, cancelToken);
                        }
                        final ReportSection chunkReport = reportSection;
                        return uploadAndInflateZip(cancelToken).then(new Chain<Result<Boolean, Exception>, Promise<Result<Object, Exception>>>() {
                            @Override
                            public Promise<Result<Object, Exception>> chain(Result<Boolean, Exception> result) {
                                // A success result carrying false means the upload or inflate
                                // failed. All files in the chunk then move to the failed side and
                                // are rolled back.
                                if (result.isSuccess()) {
                                    _successFiles = chunkReport.success;
                                    _successBytes = chunkReport.successBytes;
                                    _failedFiles = chunkReport.failed;
                                    _failedBytes = chunkReport.failedBytes;

                                    if (!result.getSuccess()) {
                                        logger.log(LogLevel.Debug, metaDataFileName.replace(".json", "") + " Zip failed to upload/inflate");
                                        _failedBytes += _successBytes;
                                        _failedFiles += _successFiles;
                                        _successBytes = 0;
                                        _successFiles = 0;

                                        remote.removeMediaItems(finalChunk);
                                        for (MediaItem item : finalChunk) {
                                            cachingService.removeItem(item.fingerprint);
                                        }
                                    }
                                } else {
                                    // An error result counts every file in the chunk as failed,
                                    // and the items are rolled back from the remote metadata and
                                    // the cache.
                                    _failedFiles = chunkReport.success + chunkReport.failed;
                                    _failedBytes = chunkReport.successBytes + chunkReport.failedBytes;

                                    remote.removeMediaItems(finalChunk);
                                    for (MediaItem item : finalChunk) {
                                        cachingService.removeItem(item.fingerprint);
                                    }
                                }
                                // Suppose chunkReport has 3 successes (300 bytes) and 1 failure
                                // (50 bytes). After a successful upload this adds 3/300 and 1/50;
                                // after a false result it adds 0 and 4/350. In both cases the
                                // status advances by 4 files and 350 bytes.
                                _reportSection = _reportSection.add(new ReportSection(_successFiles, _failedFiles, _successBytes, _failedBytes, 0, 0));
                                _status = updateCurrentFileStatus(_successBytes + _failedBytes, _failedFiles + _successFiles, _status);
                                nullifyReport();
                                return PromiseUtils.done(null, cancelToken);
                            }
                        });
                    }
                });
            }
        }
        // Intermediate results are collapsed to success(null) or the first error.
        return promise.then(new Map<Result<Object, Exception>, Result<Object, Exception>>() {
            @Override
            public Result<Object, Exception> map(Result<Object, Exception> result) {
                if (result.isError()) {
                    return Result.<Object, Exception>error(result.getError());
                }
                return Result.<Object, Exception>success(null);
            }
        });
    }

    /**
     * The fingerprint is the highest-version entry of the repository hash. A new fingerprint is
     * zipped, cached and appended to the remote metadata, and append returns true. A cached
     * fingerprint missing from the remote is only appended there, without being zipped, and append
     * returns null. An item that is both cached and in the remote only updates the cached item,
     * and append also returns null. An IOException returns false.
     */
    private Boolean append(MediaItem item, MediaMetaData remote, String uid, Zip zip, Version[] versions) throws NotEnoughStorageSpaceForBackupAvailableException {
        Boolean added = null;
        try {
            String fingerprint = Version.fingerprintWithHighestVersion(_mediaRepository.getMediaItemHash(item, versions));
            MediaItem cacheItem = cachingService.getMediaItem(fingerprint);

            if (cacheItem == null) {
                item.fingerprint = fingerprint;
                zipService.append(zip, item, PathUtils.combine(uid, item.getRemoteFileName()), false);

                cachingService.addMediaItem(fingerprint, item);
                remote.appendMediaItem(item);
                added = true;
            } else if (remote.containsMediaItem(fingerprint) == null) {
                item.fingerprint = fingerprint;
                remote.appendMediaItem(item);
            } else {
                // Only the first element of the item's androidPaths is added, and the cached item
                // is changed in place.
                cacheItem.androidPaths.add(item.androidPaths.iterator().next());
                cacheItem.modificationDate = item.modificationDate;
                cacheItem.bytes = item.bytes;
                cacheItem.uri = item.uri;
            }
            // Runs on every path that did not throw, including new items.
            _duplicateCollector.addIfDuplicate(item, fingerprint);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending media item to ZIP", e);
            return false;
        }
        return added;
    }
}
