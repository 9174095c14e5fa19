/*
 * Restores a cloud backup onto the device and lists the backups held in cloud storage. restore
 * rejects Windows backups and sizes the progress from the backup's counts. It then downloads the
 * per-category metadata JSON files one after another and resizes the progress from them. Next it
 * restores contacts, calendars, images, audios and videos in that order and folds the five
 * per-category results into one MediaStatistics. Every downloaded file is read locally and then
 * deleted, and each restore step replaces the shared progress snapshot and pushes it to
 * progressTracker. listBackups reads backup.json from each top-level cloud folder and keeps the
 * readable ones.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.App.IDirectory;
import de.belnonex.backupsdk.App.IMember;
import app.backup15.LogLevel;

import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import android.net.Uri;
import android.text.TextUtils;

import app.backup.calendar.CalendarRestorer;
import de.belnonex.backupsdk.Backup.Services.Contact.IContactService;
import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;
import app.backup.media.MediaCopier;
import app.backup.media.MediaLocationProvider;
import app.report.ItemResult;
import app.report.ItemStatistics;
import app.report.MediaStatistics;
import app.report.Progress;
import backup.storage.EvmeLixApi;
import mediastore.MediaStoreAccess;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.belnonex.backupsdk.Backup.Exceptions.WrongOSFamilyException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.HDAdapter.Logger2;
import de.belnonex.backupsdk.Migrations.IMigrations;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

/**
 * Concurrent restore calls on one instance would share the progress field, because every step of a
 * restore replaces it.
 */
public class RestoreService implements RestoreService2 {

    /**
     * Remote storage: downloadFile yields a local path as its success value, which callers read
     * and delete, and getDirectoryInfo lists the top-level folders.
     */
    private final EvmeLixApi cloudStorage;
    /**
     * Local file access used to read, and then delete, each file that cloudStorage downloaded.
     */
    private final IFileIOService fileIOService;
    /**
     * Writes the downloaded contact metadata to the device in restoreContacts.
     */
    private final IContactService contactsRestorer;
    /**
     * Writes the downloaded calendar metadata to the device in restoreCalendars.
     */
    private final CalendarRestorer calendarsRestorer;
    /**
     * Tells per media item whether it is already fully copied or copied once (pathOf gives that
     * copy); copyItem returns the Android paths it failed to write.
     */
    private final MediaCopier mediaChecker;
    /**
     * Receives each new Progress snapshot; every restored, skipped or failed element triggers one
     * update.
     */
    private final MediaStoreAccess progressTracker;
    /**
     * Refreshed with the backup's media item versions and the settings right before contacts are
     * restored.
     */
    private final ICachingService versionStore;
    /**
     * Handed to MediaMetaData.deserialize whenever a media metadata file is parsed.
     */
    private final MediaLocationProvider mediaRepository;
    private final Logger2 logger;
    /**
     * Processes each contact of an iOS or macOS backup after its metadata is downloaded and before
     * backup.contactsMetaData is replaced.
     */
    private final ContactProcessor contactsSaver;
    /**
     * Used only by listBackups, once for each top-level cloud entry.
     */
    private final IMigrations migrations;

    /**
     * Passed as the last two arguments of every ItemStatistics built for contacts and calendars.
     */
    int processedCount = 0;
    long processedBytes = 0L;

    /**
     * Current snapshot holding overall elements, processed elements, overall bytes and processed
     * bytes, in constructor order. It is replaced rather than mutated, and initProgress with
     * totalSizes true must set it before any other step reads it.
     */
    private Progress progress;

    /**
     * Only stores the collaborators; no work starts until restore or listBackups is called.
     */
    public RestoreService(EvmeLixApi cloudStorage, IFileIOService fileIOService, IContactService contactsRestorer, CalendarRestorer calendarsRestorer, MediaCopier mediaChecker, MediaStoreAccess progressTracker, ICachingService versionStore, MediaLocationProvider mediaRepository, ContactProcessor contactsSaver, Logger2 logger, IMigrations migrations) {
        this.cloudStorage = cloudStorage;
        this.fileIOService = fileIOService;
        this.contactsRestorer = contactsRestorer;
        this.calendarsRestorer = calendarsRestorer;
        this.mediaChecker = mediaChecker;
        this.progressTracker = progressTracker;
        this.versionStore = versionStore;
        this.mediaRepository = mediaRepository;
        this.logger = logger;
        this.contactsSaver = contactsSaver;
        this.migrations = migrations;
    }

    /**
     * Removes a downloaded file after use; a failed delete is only logged as a warning, so it
     * never fails the step that called it.
     */
    private void deleteFileQuietly(String path) {
        try {
            this.fileIOService.delete(path);
        } catch (FileIOServiceException e) {
            this.logger.log(LogLevel.Warning, "Failed to delete file on path: " + path, e);
        }
    }

    /**
     * Reads the local file at path and deserializes its JSON into the given generic type; a
     * FileIOServiceException from the read reaches the caller.
     */
    private Object readJsonFile(Type type, String path) throws FileIOServiceException {
        return JsonUtils.deserialize(type, this.fileIOService.read(path));
    }

    /**
     * Downloads <deviceID>/<fileName> and parses it as calendar metadata. The resulting promise
     * always succeeds: a failed download or an unreadable file both yield defaultValue, the
     * metadata the caller already had.
     */
    private Promise downloadCalendarsMetaData(final String deviceID, final String fileName, final ItemsMetaData defaultValue, final CancelToken cancelToken) {
        return this.cloudStorage.downloadFile(PathUtils.combine(deviceID, fileName), cancelToken).then(new Map() {
            @Override
            public Object map(Object o) {
                return parse((Result) o);
            }

            public Result parse(Result result) {
                ItemsMetaData metaData = defaultValue;
                if (result.isSuccess()) {
                    try {
                        try {
                            // The TypeToken subclass keeps ItemsMetaData<CalendarEntry> available
                            // at runtime, which Gson needs to build CalendarEntry items instead of
                            // generic maps.
                            Type type = new TypeToken<ItemsMetaData<CalendarEntry>>() {
                            }.getType();
                            metaData = (ItemsMetaData) RestoreService.this.readJsonFile(type, (String) result.getSuccess());
                        } catch (Exception e) {
                            // unreadable metadata falls back to the default value
                        }
                    } finally {
                        // The finally deletes the downloaded file whether parsing worked or not;
                        // it sits only on the success branch, where a local path exists.
                        RestoreService.this.deleteFileQuietly((String) result.getSuccess());
                    }
                }
                return Result.success(metaData);
            }
        });
    }

    /**
     * Contacts counterpart of downloadCalendarsMetaData. A failed download or parse keeps
     * defaultValue, and if that value has no item list, restoreContacts later counts every contact
     * as failed.
     */
    private Promise downloadContactsMetaData(final String deviceID, final String fileName, final ItemsMetaData defaultValue, final CancelToken cancelToken) {
        return this.cloudStorage.downloadFile(PathUtils.combine(deviceID, fileName), cancelToken).then(new Map() {
            @Override
            public Object map(Object o) {
                return parse((Result) o);
            }

            public Result parse(Result result) {
                ItemsMetaData metaData = defaultValue;
                if (result.isSuccess()) {
                    try {
                        try {
                            // ItemsMetaData<Contact> lets Gson build Contact objects, which the
                            // iOS and macOS branch of downloadAllMetaData casts the items to.
                            Type type = new TypeToken<ItemsMetaData<Contact>>() {
                            }.getType();
                            metaData = (ItemsMetaData) RestoreService.this.readJsonFile(type, (String) result.getSuccess());
                        } catch (Exception e) {
                            // unreadable metadata falls back to the default value
                        }
                    } finally {
                        RestoreService.this.deleteFileQuietly((String) result.getSuccess());
                    }
                }
                return Result.success(metaData);
            }
        });
    }

    /**
     * Media variant. Unlike the contact and calendar variants, a failed download or parse does not
     * keep defaultValue but wraps it in FailedToDownloadMediaMetaData. The restore steps recognize
     * that type and report the category as failed without downloading any item.
     */
    private Promise downloadMediaMetaData(final String deviceID, final String fileName, final MediaMetaData defaultValue, final CancelToken cancelToken) {
        return this.cloudStorage.downloadFile(PathUtils.combine(deviceID, fileName), cancelToken).then(new Map() {
            @Override
            public Object map(Object o) {
                return parse((Result) o);
            }

            public Result parse(Result result) {
                MediaMetaData metaData;
                if (result.isSuccess()) {
                    try {
                        try {
                            // The repository is passed along with the reader; any exception thrown
                            // here selects the replacement metadata below.
                            metaData = MediaMetaData.deserialize(RestoreService.this.fileIOService.read((String) result.getSuccess()), RestoreService.this.mediaRepository);
                        } catch (Exception e) {
                            metaData = new FailedToDownloadMediaMetaData(defaultValue);
                        }
                    } finally {
                        RestoreService.this.deleteFileQuietly((String) result.getSuccess());
                    }
                } else {
                    // A failed download also yields the replacement metadata, so the promise still
                    // succeeds and the restore chain continues.
                    metaData = new FailedToDownloadMediaMetaData(defaultValue);
                }
                return Result.success(metaData);
            }
        });
    }

    /**
     * Chains one download-and-store pair for each selected category with non-null metadata and a
     * positive count, in the order contacts, calendars, images, audios, videos, so downloads never
     * overlap. Each store step replaces the matching field of backup in place and resolves with
     * backup. A skipped category keeps the values it already had.
     */
    private Promise downloadAllMetaData(final Backup backup, final RestoreSettings settings, final CancelToken cancelToken) {
        // Seed promise; with no category chained, the returned promise resolves with null, which
        // restore ignores because it uses its captured backup.
        Promise topPromise = PromiseUtils.done(null, cancelToken);
        if (settings.contacts && backup.contactsMetaData != null && backup.contactsMetaData.count > 0) {
            Promise topPromise2 = topPromise.then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return download((Result) o);
                }

                // The previous result is ignored; the download helpers already turn download
                // failures into successes.
                public Promise download(Result topResult) {
                    return RestoreService.this.downloadContactsMetaData(backup.deviceID, "contacts.json", backup.contactsMetaData, cancelToken);
                }
            }).then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return store((Result) o);
                }

                public Promise store(Result metaDataResult) {
                    if (metaDataResult.isSuccess()) {
                        ItemsMetaData metaData = (ItemsMetaData) metaDataResult.getSuccess();
                        // contacts from Apple devices are processed before they are restored
                        if (backup.osFamily == Backup.DeviceFamily.ios || backup.osFamily == Backup.DeviceFamily.macos) {
                            // A contacts file without an item list skips processing, but its
                            // metadata is still stored below.
                            if (metaData.items != null) {
                                for (Contact contact : (List<Contact>) metaData.items) {
                                    RestoreService.this.contactsSaver.process(contact);
                                }
                            }
                        }
                        // The same item list that was just processed is stored, so restoreContacts
                        // works on those contact objects.
                        backup.contactsMetaData = metaData;
                        RestoreService.this.logger.logWithoutException(LogLevel.Info, "Contacts metadata successfully downloaded: " + backup.contactsMetaData.count);
                    }
                    // Resolves with backup even when the metadata step reported an error, so later
                    // categories still run.
                    return PromiseUtils.done(backup, cancelToken);
                }
            });
            topPromise = topPromise2;
        }
        // Calendar metadata, chained after contacts.
        if (settings.calendars && backup.calendarsMetaData != null && backup.calendarsMetaData.count > 0) {
            Promise topPromise3 = topPromise.then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return download((Result) o);
                }

                public Promise download(Result o) {
                    return RestoreService.this.downloadCalendarsMetaData(backup.deviceID, "calendars.json", backup.calendarsMetaData, cancelToken);
                }
            }).then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return store((Result) o);
                }

                public Promise store(Result metaDataResult) {
                    if (metaDataResult.isSuccess()) {
                        backup.calendarsMetaData = (ItemsMetaData) metaDataResult.getSuccess();
                        RestoreService.this.logger.logWithoutException(LogLevel.Info, "Calendars metadata successfully downloaded: " + backup.calendarsMetaData.count);
                    }
                    return PromiseUtils.done(backup, cancelToken);
                }
            });
            topPromise = topPromise3;
        }
        // Image metadata; after a failed download, the FailedToDownloadMediaMetaData replacement
        // is stored here and restoreImages later detects it.
        if (settings.images && backup.imagesMetaData != null && backup.imagesMetaData.count > 0) {
            Promise topPromise4 = topPromise.then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return download((Result) o);
                }

                public Promise download(Result o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "images.json", backup.imagesMetaData, cancelToken);
                }
            }).then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return store((Result) o);
                }

                public Promise store(Result metaDataResult) {
                    if (metaDataResult.isSuccess()) {
                        backup.imagesMetaData = (MediaMetaData) metaDataResult.getSuccess();
                        RestoreService.this.logger.logWithoutException(LogLevel.Info, "Images metadata successfully downloaded: " + backup.imagesMetaData.count);
                    }
                    return PromiseUtils.done(backup, cancelToken);
                }
            });
            topPromise = topPromise4;
        }
        // Audio metadata, same pattern as images.
        if (settings.audios && backup.audiosMetaData != null && backup.audiosMetaData.count > 0) {
            Promise topPromise5 = topPromise.then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return download((Result) o);
                }

                public Promise download(Result o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "audios.json", backup.audiosMetaData, cancelToken);
                }
            }).then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return store((Result) o);
                }

                public Promise store(Result metaDataResult) {
                    if (metaDataResult.isSuccess()) {
                        backup.audiosMetaData = (MediaMetaData) metaDataResult.getSuccess();
                        RestoreService.this.logger.logWithoutException(LogLevel.Info, "Audios metadata successfully downloaded: " + backup.audiosMetaData.count);
                    }
                    return PromiseUtils.done(backup, cancelToken);
                }
            });
            topPromise = topPromise5;
        }
        // Video metadata; topPromise ends with whichever category was chained last.
        if (settings.videos && backup.videosMetaData != null && backup.videosMetaData.count > 0) {
            Promise topPromise6 = topPromise.then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return download((Result) o);
                }

                public Promise download(Result o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "videos.json", backup.videosMetaData, cancelToken);
                }
            }).then(new Chain() {
                @Override
                public Object chain(Object o) {
                    return store((Result) o);
                }

                public Promise store(Result metaDataResult) {
                    if (metaDataResult.isSuccess()) {
                        backup.videosMetaData = (MediaMetaData) metaDataResult.getSuccess();
                        RestoreService.this.logger.logWithoutException(LogLevel.Info, "Videos metadata successfully downloaded: " + backup.videosMetaData.count);
                    }
                    return PromiseUtils.done(backup, cancelToken);
                }
            });
            topPromise = topPromise6;
        }
        // The listener runs beside the caller's chain and does not change the value passed on to
        // it.
        topPromise.listen(new Promise.Listener() {
            @Override
            public void receive(Object o) {
                onResult((Result) o);
            }

            public void onResult(Result t) {
                // On error, progress keeps the totals computed from the backup's own counts.
                if (t.isError()) {
                    RestoreService.this.logger.log(LogLevel.Error, "Error occurred during Download of Meta data files", t.getError());
                } else {
                    // recompute totals from the downloaded metadata, keeping the progress made so far
                    RestoreService.this.initProgress(backup, settings, false);
                }
            }
        });
        return topPromise;
    }

    /**
     * Counts one more processed element and adds its bytes; for example Progress(7, 2, 1000, 300)
     * with byteCount 200 becomes Progress(7, 3, 1000, 500).
     */
    private Progress advanceProgress(long byteCount) {
        progress = new Progress(progress.overall, progress.processed + 1, progress.overallBytes, progress.processedBytes + byteCount);
        return progress;
    }

    // Reports one step for each item of metadata whose items are all counted as failed.
    private void advanceProgressPerItem(MediaMetaData metaData) {
        // With items from createFailedItems, count 3 and bytes 900 give steps of 900, 0 and 0
        // bytes, so processed rises by 3 and processed bytes by 900.
        for (MediaItem failedItem : metaData.items) {
            this.progressTracker.update(advanceProgress(failedItem.bytes));
        }
    }

    /**
     * Downloads <entry full name>/backup.json with its own cancel token and parses it into a
     * Backup. The deferred is resolved with Result.success holding the Backup, or with
     * Result.error holding the download, read or parse failure, so listBackups can filter failures
     * itself.
     */
    private Promise readBackupFile(final IMember entry) {
        final Deferred deferred = new Deferred();
        this.cloudStorage.downloadFile(PathUtils.combine(entry.getFullName(), "backup.json"), PromiseUtils.generateCancelToken()).listen(new Promise.Listener() {
            @Override
            public void receive(Object o) {
                onResult((Result) o);
            }

            public void onResult(Result result) {
                if (result.isSuccess()) {
                    // try-with-resources closes the reader before the finally block below deletes
                    // the file.
                    try (Reader backupReader = RestoreService.this.fileIOService.read((String) result.getSuccess(), true)) {
                        Backup backup = Backup.deserialize(backupReader);
                        deferred.resolve(Result.success(backup));
                    } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                        RestoreService.this.logger.log(LogLevel.Warning, "Failed to deserialize backup json", e);
                        deferred.resolve(Result.error(e));
                    } finally {
                        try {
                            // A failed delete is logged at Debug here, while deleteFileQuietly
                            // uses Warning.
                            RestoreService.this.fileIOService.delete((String) result.getSuccess());
                        } catch (FileIOServiceException e2) {
                            RestoreService.this.logger.log(LogLevel.Debug, "Failed to delete file on path: " + (String) result.getSuccess(), e2);
                        }
                    }
                } else {
                    // A download error is passed on unchanged as an error result.
                    deferred.resolve(Result.error(result.getError()));
                }
            }
        });
        return deferred.promise();
    }

    /**
     * Restores audios one at a time: each item's step is chained after the previous one and
     * receives the ItemResult merged so far, so the last promise holds the totals for all items.
     * When audios are not selected or have no metadata, it resolves with null, which becomes the
     * audios field of the final statistics.
     */
    private Promise restoreAudios(final Backup backup, final RestoreSettings settings, final CancelToken cancelToken) {
        Promise topPromise;
        if (settings.audios && backup.audiosMetaData != null) {
            if (backup.audiosMetaData instanceof FailedToDownloadMediaMetaData) {
                // When the metadata is placeholder failed metadata, every item and every path is
                // reported failed and progress advances once per item.
                advanceProgressPerItem(backup.audiosMetaData);
                // No download is attempted; the counts, bytes and path total all come from the
                // replacement metadata.
                ItemResult result = new ItemResult(0, backup.audiosMetaData.count, 0L, backup.audiosMetaData.bytes, 0, backup.audiosMetaData.itemPathsCount());
                return PromiseUtils.done(result);
            }
            // Seed value for merging; with count 0 this seed is the whole result.
            Promise topPromise2 = PromiseUtils.done(ItemResult.empty2(), cancelToken);
            // The loop runs to count and indexes items, so count must not exceed the size of the
            // item list.
            for (int i = 0; i < backup.audiosMetaData.count; i++) {
                // A new final variable per iteration gives each chained step its own item.
                final MediaItem item = backup.audiosMetaData.items.get(i);
                Promise topPromise3 = topPromise2.then(new Chain() {
                    @Override
                    public Object chain(Object o) {
                        return restore((Result) o);
                    }

                    public Promise restore(Result previous) {
                        if (previous.isError()) {
                            RestoreService.this.logger.log(LogLevel.Error, "Restore of Audio failed", previous.getError());
                        }
                        // If the previous step failed, previous.getSuccess() is passed as is and
                        // restoreMediaItem treats a null value as no earlier result.
                        return RestoreService.this.restoreMediaItem(backup, item, "audios", (ItemResult) previous.getSuccess(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.done(null);
        }
        return topPromise;
    }

    /**
     * Restores all calendars in one call and reports them as a single progress element, matching
     * the one element initProgress counts for calendars.
     */
    private Promise restoreCalendars(Backup backup, RestoreSettings settings) {
        Promise topPromise;
        if (settings.calendars && backup.calendarsMetaData != null) {
            // With no item list nothing is restored: every calendar counts as failed, and progress
            // still advances once.
            if (backup.calendarsMetaData.items == null) {
                this.progressTracker.update(advanceProgress(backup.calendarsMetaData.bytes));
                ItemStatistics statistics = new ItemStatistics(0, backup.calendarsMetaData.count, 0L, backup.calendarsMetaData.bytes, this.processedCount, this.processedBytes);
                return PromiseUtils.done(statistics);
            }
            try {
                try {
                    this.calendarsRestorer.restore(backup.calendarsMetaData);
                    // Success counts every calendar and all its bytes as restored; no per-entry
                    // outcome is available here.
                    ItemStatistics statistics2 = new ItemStatistics(backup.calendarsMetaData.count, 0, backup.calendarsMetaData.bytes, 0L, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.done(statistics2);
                } catch (Exception ex) {
                    this.logger.log(LogLevel.Warning, "Restore of Calendars failed", ex);
                    ItemStatistics statistics3 = new ItemStatistics(0, backup.calendarsMetaData.count, 0L, backup.calendarsMetaData.bytes, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.done(statistics3);
                }
                return topPromise;
            } finally {
                // Runs after the result is chosen but before the promise is returned, so progress
                // advances exactly once for either outcome.
                this.progressTracker.update(advanceProgress(backup.calendarsMetaData.bytes));
            }
        }
        // Not selected, or no metadata: null fills the calendars field.
        return PromiseUtils.done(null);
    }

    /**
     * Contacts counterpart of restoreCalendars: one progress element, all-or-nothing statistics,
     * and exceptions turned into a failed count.
     */
    private Promise restoreContacts(Backup backup, RestoreSettings settings) {
        Promise topPromise;
        if (settings.contacts && backup.contactsMetaData != null) {
            if (backup.contactsMetaData.items == null) {
                this.progressTracker.update(advanceProgress(backup.contactsMetaData.bytes));
                ItemStatistics statistics = new ItemStatistics(0, backup.contactsMetaData.count, 0L, backup.contactsMetaData.bytes, this.processedCount, this.processedBytes);
                return PromiseUtils.done(statistics);
            }
            try {
                try {
                    this.contactsRestorer.restoreContacts(backup.contactsMetaData);
                    ItemStatistics statistics2 = new ItemStatistics(backup.contactsMetaData.count, 0, backup.contactsMetaData.bytes, 0L, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.done(statistics2);
                } catch (Exception ex) {
                    this.logger.log(LogLevel.Warning, "Restore of Contacts failed", ex);
                    ItemStatistics statistics3 = new ItemStatistics(0, backup.contactsMetaData.count, 0L, backup.contactsMetaData.bytes, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.done(statistics3);
                }
                return topPromise;
            } finally {
                this.progressTracker.update(advanceProgress(backup.contactsMetaData.bytes));
            }
        }
        return PromiseUtils.done(null);
    }

    /**
     * Image counterpart of restoreAudios; items are restored in sequence and merged into one
     * ItemResult.
     */
    private Promise restoreImages(final Backup backup, final RestoreSettings settings, final CancelToken cancelToken) {
        Promise topPromise;
        if (settings.images && backup.imagesMetaData != null) {
            if (backup.imagesMetaData instanceof FailedToDownloadMediaMetaData) {
                // As for audios: the recount includes the placeholder items, so progress
                // advances once per item.
                advanceProgressPerItem(backup.imagesMetaData);
                ItemResult result = new ItemResult(0, backup.imagesMetaData.count, 0L, backup.imagesMetaData.bytes, 0, backup.imagesMetaData.itemPathsCount());
                return PromiseUtils.done(result);
            }
            Promise topPromise2 = PromiseUtils.done(ItemResult.empty2(), cancelToken);
            for (int i = 0; i < backup.imagesMetaData.count; i++) {
                final MediaItem item = backup.imagesMetaData.items.get(i);
                Promise topPromise3 = topPromise2.then(new Chain() {
                    @Override
                    public Object chain(Object o) {
                        return restore((Result) o);
                    }

                    public Promise restore(Result previous) {
                        if (previous.isError()) {
                            RestoreService.this.logger.log(LogLevel.Error, "Restore of Image failed", previous.getError());
                        }
                        return RestoreService.this.restoreMediaItem(backup, item, "images", (ItemResult) previous.getSuccess(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.done(null);
        }
        return topPromise;
    }

    /**
     * Restores one media item and merges its outcome into previousResult, where null means no
     * earlier result. A fully copied item counts as restored without any transfer. An item copied
     * once reuses that local copy; otherwise the file is downloaded from
     * <deviceID>/<folder>/<remote file name>. Progress advances exactly once per call on every
     * path.
     */
    private Promise restoreMediaItem(final Backup backup, final MediaItem item, final String folder, final ItemResult previousResult, final CancelToken cancelToken) {
        Promise downloadPromise;
        if (this.mediaChecker.isAllCopied(item)) {
            // folder.replace("s", "") turns "audios" into "audio", "images" into "image" and
            // "videos" into "video" for the log text; it removes every s, not only a trailing one.
            this.logger.logWithoutException(LogLevel.Verbose, folder.replace("s", "") + ": " + item.getRemoteFileName() + " already exist");
            try {
                // Counted as restored, with all of its Android paths counted as written.
                ItemResult newResult = new ItemResult(1, 0, item.bytes, 0L, item.androidPaths.size(), 0);
                return PromiseUtils.done(previousResult != null ? newResult.merge(previousResult) : newResult);
            } finally {
                // The finally advances progress even on this early return.
                this.progressTracker.update(advanceProgress(item.bytes));
            }
        }
        this.logger.logWithoutException(LogLevel.Verbose, "restoring " + folder.replace("s", "") + " " + item.getRemoteFileName());
        if (this.mediaChecker.isCopied(item)) {
            // The existing local copy replaces a download; its path is handed to copyItem as the
            // source.
            downloadPromise = PromiseUtils.done(this.mediaChecker.pathOf(item));
        } else {
            String fileName = PathUtils.combine(backup.deviceID, folder, item.getRemoteFileName());
            // The downloaded file's local path arrives as the success value in parse below.
            downloadPromise = this.cloudStorage.downloadFile(fileName, cancelToken);
        }
        return downloadPromise.then(new Map() {
            @Override
            public Object map(Object o) {
                return parse((Result) o);
            }

            public Result parse(Result downloadResult) {
                Result itemResult;
                try {
                    if (downloadResult.isError()) {
                        RestoreService.this.logger.log(LogLevel.Error, "download of " + folder.replace("s", "") + ": " + item.getRemoteFileName() + " failed", downloadResult.getError());
                    }
                    // If the download failed, getSuccess() is passed to mediaChecker.copyItem anyway. Any
                    // exception it throws falls through to the catch, which counts the item as
                    // failed.
                    List<String> failedAndroidPaths = RestoreService.this.mediaChecker.copyItem(item, (String) downloadResult.getSuccess());
                    RestoreService.this.logger.logWithoutException(LogLevel.Verbose, "successfully restored " + folder.replace("s", "") + ": " + item.getRemoteFileName());
                    if (failedAndroidPaths.size() > 0) {
                        // When every Android path failed, the message still states that the
                        // default path was restored; mediaChecker decides which path that is.
                        if (failedAndroidPaths.size() == item.androidPaths.size()) {
                            RestoreService.this.logger.logWithoutException(LogLevel.Warning, "failed to restore to every path, but restored to the default path");
                        } else {
                            RestoreService.this.logger.logWithoutException(LogLevel.Warning, "failed to restore to the following paths: " + TextUtils.join(",", failedAndroidPaths));
                        }
                    }
                    // For example, an item with 3 Android paths and 1 failed path gives
                    // ItemResult(1, 0, bytes, 0, 2, 1): the item counts as restored even though
                    // one path failed.
                    ItemResult newResult = new ItemResult(1, 0, item.bytes, 0L, item.androidPaths.size() - failedAndroidPaths.size(), failedAndroidPaths.size());
                    itemResult = Result.success(previousResult != null ? newResult.merge(previousResult) : newResult);
                } catch (Exception e) {
                    if (downloadResult.isError()) {
                        RestoreService.this.logger.log(LogLevel.Error, "restore of " + folder.replace("s", "") + ": " + item.getRemoteFileName() + " failed", downloadResult.getError());
                    }
                    ItemResult newResult2 = new ItemResult(0, 1, 0L, item.bytes, 0, item.androidPaths.size());
                    itemResult = Result.success(previousResult != null ? newResult2.merge(previousResult) : newResult2);
                } finally {
                    RestoreService.this.progressTracker.update(RestoreService.this.advanceProgress(item.bytes));
                }
                return itemResult;
            }
        });
    }

    /**
     * Video counterpart of restoreAudios.
     */
    private Promise restoreVideos(final Backup backup, final RestoreSettings settings, final CancelToken cancelToken) {
        Promise topPromise;
        if (settings.videos && backup.videosMetaData != null) {
            if (backup.videosMetaData instanceof FailedToDownloadMediaMetaData) {
                // As for audios: the recount includes the placeholder items, so progress
                // advances once per item.
                advanceProgressPerItem(backup.videosMetaData);
                ItemResult result = new ItemResult(0, backup.videosMetaData.count, 0L, backup.videosMetaData.bytes, 0, backup.videosMetaData.itemPathsCount());
                return PromiseUtils.done(result);
            }
            Promise topPromise2 = PromiseUtils.done(ItemResult.empty2(), cancelToken);
            for (int i = 0; i < backup.videosMetaData.count; i++) {
                final MediaItem item = backup.videosMetaData.items.get(i);
                Promise topPromise3 = topPromise2.then(new Chain() {
                    @Override
                    public Object chain(Object o) {
                        return restore((Result) o);
                    }

                    public Promise restore(Result previous) {
                        if (previous.isError()) {
                            RestoreService.this.logger.log(LogLevel.Error, "Restore of Video failed", previous.getError());
                        }
                        return RestoreService.this.restoreMediaItem(backup, item, "videos", (ItemResult) previous.getSuccess(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.done(null);
        }
        return topPromise;
    }

    /**
     * Recomputes the totals from whatever metadata backup holds now. Contacts and calendars count
     * as one element each and media as one per item, while bytes are summed. For example,
     * contacts, calendars, 3 images and 2 videos selected give 7 elements. With totalSizes true
     * the processed values reset to 0; with false they carry over, which needs progress to be set
     * already.
     */
    private void initProgress(Backup backup, RestoreSettings settings, boolean totalSizes) {
        long overallBytes = 0;
        int elements = 0;
        if (backup.contactsMetaData != null && settings.contacts) {
            // elements and overallBytes are still 0 here, so these assignments start both sums.
            elements = 0 + 1;
            overallBytes = 0 + backup.contactsMetaData.bytes;
        }
        if (backup.calendarsMetaData != null && settings.calendars) {
            elements++;
            overallBytes += backup.calendarsMetaData.bytes;
        }
        if (backup.imagesMetaData != null && settings.images) {
            elements += backup.imagesMetaData.count;
            overallBytes += backup.imagesMetaData.bytes;
        }
        if (backup.audiosMetaData != null && settings.audios) {
            elements += backup.audiosMetaData.count;
            overallBytes += backup.audiosMetaData.bytes;
        }
        if (backup.videosMetaData != null && settings.videos) {
            elements += backup.videosMetaData.count;
            overallBytes += backup.videosMetaData.bytes;
        }
        this.progress = new Progress(elements, totalSizes ? 0 : this.progress.processed, overallBytes, totalSizes ? 0L : this.progress.processedBytes);
    }

    /**
     * Replacement metadata used when a media metadata file could not be downloaded or parsed; the
     * restore steps test for this type and report the whole category as failed.
     */
    private static class FailedToDownloadMediaMetaData extends MediaMetaData {
        private FailedToDownloadMediaMetaData(MediaMetaData metaData) {
            super(createFailedItems(metaData));
        }

        // placeholder items; the first one carries all bytes of the original metadata
        private static List<MediaItem> createFailedItems(MediaMetaData metaData) {
            // A null original gives an empty item list.
            int count = metaData != null ? metaData.count : 0;
            List<MediaItem> failedItems = new ArrayList<>(count);
            long bytes = metaData != null ? metaData.bytes : 0L;
            long i = 0;
            while (i < count) {
                // Each item is named "failed" plus its index, so the entries stay distinct.
                MediaItem mediaItem = new MediaItem("failed" + i, new Date(), bytes, "failed" + i, new String[]{"failed" + i}, Uri.parse("failed" + i));
                failedItems.add(mediaItem);
                i++;
                // Zeroing after the first item puts all the bytes on item 0, so summing item bytes
                // gives the original total exactly once.
                bytes = 0L;
            }
            return failedItems;
        }
    }

    @Override
    public Promise restore(final Backup backup, final RestoreSettings settings) {
        final CancelToken cancelToken = new CancelToken();
        this.logger.logWithoutException(LogLevel.Info, "Restore started for Backup: " + backup.toString());
        // Windows backups are rejected before progress is set or any download starts.
        if (backup.osFamily.equals(Backup.DeviceFamily.windows)) {
            return PromiseUtils.fail(new WrongOSFamilyException(), cancelToken);
        }
        // Sized first from the backup's own counts; downloadAllMetaData resizes it once the
        // downloaded metadata is known, keeping the processed values.
        initProgress(backup, settings, true);
        Promise chain = downloadAllMetaData(backup, settings, cancelToken).then(new Result.ChainPromise() {
            @Override
            protected Promise success(Object o) {
                return restoreContactsStep((Backup) o);
            }

            protected Promise restoreContactsStep(Backup o) {
                // Called after the metadata downloads have replaced backup's fields and before any
                // item is restored.
                RestoreService.this.versionStore.refresh(backup.versionsOfMediaItems(), settings);
                return RestoreService.this.restoreContacts(backup, settings);
            }
        }).then(new Chain() {
            @Override
            public Object chain(Object o) {
                return step((Result) o);
            }

            // contactsResult becomes the first slot; the array grows by one slot per stage, in the
            // order contacts, calendars, images, audios, videos.
            public Promise step(final Result contactsResult) {
                return RestoreService.this.restoreCalendars(backup, settings).then(new Map() {
                    @Override
                    public Object map(Object o) {
                        return parse((Result) o);
                    }

                    public Result parse(Result calendarsResult) {
                        // Either slot may be null when its category was not selected.
                        return Result.success(new ItemStatistics[]{(ItemStatistics) contactsResult.getSuccess(), (ItemStatistics) calendarsResult.getSuccess()});
                    }
                });
            }
        }).then(new Chain() {
            @Override
            public Object chain(Object o) {
                return step((Result) o);
            }

            public Promise step(final Result resultStats) {
                return RestoreService.this.restoreImages(backup, settings, cancelToken).then(new Map() {
                    @Override
                    public Object map(Object o) {
                        return parse((Result) o);
                    }

                    public Result parse(Result imagesResult) {
                        // Copies the two earlier slots and adds images at index 2; the indexes
                        // must match toStatistics below.
                        ItemStatistics[] newResult = new ItemStatistics[3];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.getSuccess();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = (ItemStatistics) imagesResult.getSuccess();
                        return Result.success(newResult);
                    }
                });
            }
        }).then(new Chain() {
            @Override
            public Object chain(Object o) {
                return step((Result) o);
            }

            public Promise step(final Result resultStats) {
                return RestoreService.this.restoreAudios(backup, settings, cancelToken).then(new Map() {
                    @Override
                    public Object map(Object o) {
                        return parse((Result) o);
                    }

                    public Result parse(Result audiosResult) {
                        // Adds audios at index 3.
                        ItemStatistics[] newResult = new ItemStatistics[4];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.getSuccess();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = result[2];
                        newResult[3] = (ItemStatistics) audiosResult.getSuccess();
                        return Result.success(newResult);
                    }
                });
            }
        }).then(new Chain() {
            @Override
            public Object chain(Object o) {
                return step((Result) o);
            }

            public Promise step(final Result resultStats) {
                return RestoreService.this.restoreVideos(backup, settings, cancelToken).then(new Map() {
                    @Override
                    public Object map(Object o) {
                        return parse((Result) o);
                    }

                    public Result parse(Result videosResult) {
                        // Adds videos at index 4, completing the five slots.
                        ItemStatistics[] newResult = new ItemStatistics[5];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.getSuccess();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = result[2];
                        newResult[3] = result[3];
                        newResult[4] = (ItemStatistics) videosResult.getSuccess();
                        return Result.success(newResult);
                    }
                });
            }
        });
        Promise chain2 = chain.then(new Result.MapValue() {
            @Override
            protected Object success(Object o) {
                return toStatistics((ItemStatistics[]) o);
            }

            // Maps the array slots to named fields: 0 contacts, 1 calendars, 2 images, 3 audios, 4
            // videos.
            protected MediaStatistics toStatistics(ItemStatistics[] value) {
                MediaStatistics stats = new MediaStatistics();
                // stats is logged after its fields are filled in.
                stats.contacts = value[0];
                stats.calendars = value[1];
                stats.images = value[2];
                stats.audios = value[3];
                stats.videos = value[4];
                RestoreService.this.logger.logWithoutException(LogLevel.Info, "Restore finished " + stats.toString());
                return stats;
            }
        });
        return chain2;
    }

    @Override
    public Promise listBackups() {
        // Lists the top-level cloud folders and reads each one's backup.json. The result is the
        // list of Backups that could be read, empty when there are no folders, and a failed
        // promise only when the listing itself fails.
        return this.cloudStorage.getDirectoryInfo("").then(new Chain() {
            @Override
            public Object chain(Object o) {
                return list((Result) o);
            }

            public Promise list(Result backupListResult) {
                if (backupListResult.isError()) {
                    Promise result = PromiseUtils.fail(backupListResult.getError());
                    return result;
                }
                if (((IDirectory) backupListResult.getSuccess()).getMembers().length == 0) {
                    List<Backup> result2 = new ArrayList<>();
                    Promise result3 = PromiseUtils.done(result2);
                    return result3;
                }
                final IMember[] entries = ((IDirectory) backupListResult.getSuccess()).getMembers();
                Promise[] promiseConverts = new Promise[entries.length];
                // Each read starts right away; unlike the steps of restore, the reads are not
                // chained.
                for (int i = 0; i < entries.length; i++) {
                    IMember entry = entries[i];
                    promiseConverts[i] = RestoreService.this.readBackupFile(entry);
                }
                // Promise.all combines the per-entry reads. Entries whose read failed are dropped,
                // so one bad backup.json does not fail the listing.
                Promise topPromise = Promise.all(promiseConverts).then(new Chain() {
                    @Override
                    public Object chain(Object o) {
                        return collect((Object[]) o);
                    }

                    public Promise collect(Object[] array) {
                        List<Backup> backups = new ArrayList<>();
                        for (Object o : array) {
                            Result res = (Result) o;
                            if (res != null && res.isSuccess()) {
                                backups.add((Backup) res.getSuccess());
                            }
                        }
                        return PromiseUtils.done(backups);
                    }
                });
                int length = entries.length;
                // The migration cleanup runs for every entry right after the reads are started,
                // without waiting for them to finish.
                for (int i2 = 0; i2 < length; i2++) {
                    IMember entry2 = entries[i2];
                    RestoreService.this.migrations.deleteZipIfExistsOutsideOfBackupFolder(entry2);
                }
                return topPromise;
            }
        });
    }
}
