package de.belnonex.backupsdk.Backup.Services.Restore;

import app.backup15.BackupEntry;
import app.backup15.BackupList;
import app.backup15.LogLevel;

import de.belnonex.backupsdk.Utils.PathUtils;
import util.PromiseUtils;

import android.net.Uri;
import android.text.TextUtils;

import calendars.CalendarRestorer;
import contacts.ContactsProvider;
import functions.ChainFunction;
import functions.MapFunction;
import app.backup.media.MediaCopier;
import app.backup.media.MediaLocationProvider;
import app.report.ItemResult;
import app.report.ItemStatistics;
import app.report.MediaStatistics;
import app.report.Progress;
import storage.CloudStorage;
import tracking.MediaStoreAccess;
import versions.BackupSettingsStore;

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
import me.tatarka.ipromise.b_2;
import me.tatarka.ipromise.d_2;
import me.tatarka.ipromise.e_2;
import me.tatarka.ipromise.g_2;

public class RestoreService implements RestoreService2 {

    private final CloudStorage cloudStorage;
    private final IFileIOService fileIOService;
    private final ContactsProvider contactsRestorer;
    private final CalendarRestorer calendarsRestorer;
    private final MediaCopier mediaChecker;
    private final MediaStoreAccess progressTracker;
    private final BackupSettingsStore versionStore;
    private final MediaLocationProvider mediaRepository;
    private final Logger2 logger;
    private final ContactProcessor contactsSaver;
    private final IMigrations migrations;

    /**
     * These fields are only read, never written, in this class, so they stay 0 in every
     * ItemStatistics built here.
     */
    int processedCount = 0;
    long processedBytes = 0L;

    private Progress progress;

    public RestoreService(CloudStorage cloudStorage, IFileIOService fileIOService, ContactsProvider contactsRestorer, CalendarRestorer calendarsRestorer, MediaCopier mediaChecker, MediaStoreAccess progressTracker, BackupSettingsStore versionStore, MediaLocationProvider mediaRepository, ContactProcessor contactsSaver, Logger2 logger, IMigrations migrations) {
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
     * Failure to delete is logged only as a warning and never stops the restore.
     */
    private void deleteFileQuietly(String path) {
        try {
            this.fileIOService.delete(path);
        } catch (FileIOServiceException e) {
            this.logger.logException(LogLevel.Warning, "Failed to delete file on path: " + path, e);
        }
    }

    private Object readJsonFile(Type type, String path) throws FileIOServiceException {
        return JsonUtils.deserialize(type, this.fileIOService.read(path));
    }

    private Promise downloadCalendarsMetaData(final String deviceID, final String fileName, final ItemsMetaData defaultValue, final b_2 cancelToken) {
        return this.cloudStorage.download(PathUtils.combine(deviceID, fileName), cancelToken).C(new MapFunction() {
            @Override
            public Object apply(Object o) {
                return parse((g_2) o);
            }

            public g_2 parse(g_2 result) {
                // The default is the metadata already held in the backup, so an unreadable file
                // keeps the existing counts.
                ItemsMetaData metaData = defaultValue;
                if (result.e()) {
                    try {
                        try {
                            Type type = new TypeToken<ItemsMetaData<CalendarEntry>>() {
                            }.getType();
                            metaData = (ItemsMetaData) RestoreService.this.readJsonFile(type, (String) result.c());
                        } catch (Exception e) {
                            // unreadable metadata falls back to the default value
                        }
                    } finally {
                        // The downloaded temporary file is deleted whether or not parsing
                        // succeeded.
                        RestoreService.this.deleteFileQuietly((String) result.c());
                    }
                }
                // The result is always a success carrying either the parsed or the default
                // metadata, so a failed calendars download never fails the whole chain.
                return g_2.f(metaData);
            }
        });
    }

    private Promise downloadContactsMetaData(final String deviceID, final String fileName, final ItemsMetaData defaultValue, final b_2 cancelToken) {
        return this.cloudStorage.download(PathUtils.combine(deviceID, fileName), cancelToken).C(new MapFunction() {
            @Override
            public Object apply(Object o) {
                return parse((g_2) o);
            }

            public g_2 parse(g_2 result) {
                // The default is the metadata already held in the backup, so an unreadable or
                // failed download leaves it unchanged.
                ItemsMetaData metaData = defaultValue;
                if (result.e()) {
                    try {
                        try {
                            Type type = new TypeToken<ItemsMetaData<Contact>>() {
                            }.getType();
                            metaData = (ItemsMetaData) RestoreService.this.readJsonFile(type, (String) result.c());
                        } catch (Exception e) {
                            // unreadable metadata falls back to the default value
                        }
                    } finally {
                        RestoreService.this.deleteFileQuietly((String) result.c());
                    }
                }
                return g_2.f(metaData);
            }
        });
    }

    private Promise downloadMediaMetaData(final String deviceID, final String fileName, final MediaMetaData defaultValue, final b_2 cancelToken) {
        return this.cloudStorage.download(PathUtils.combine(deviceID, fileName), cancelToken).C(new MapFunction() {
            @Override
            public Object apply(Object o) {
                return parse((g_2) o);
            }

            public g_2 parse(g_2 result) {
                MediaMetaData metaData;
                if (result.e()) {
                    try {
                        try {
                            metaData = MediaMetaData.deserialize(RestoreService.this.fileIOService.read((String) result.c()), RestoreService.this.mediaRepository);
                        } catch (Exception e) {
                            // An unreadable file becomes placeholder failed metadata rather than
                            // the default value, so the media step reports the items as failed
                            // instead of restoring from stale metadata.
                            metaData = new FailedToDownloadMediaMetaData(defaultValue);
                        }
                    } finally {
                        RestoreService.this.deleteFileQuietly((String) result.c());
                    }
                } else {
                    // A failed download is treated the same way as unreadable content.
                    metaData = new FailedToDownloadMediaMetaData(defaultValue);
                }
                return g_2.f(metaData);
            }
        });
    }

    private Promise downloadAllMetaData(final Backup backup, final RestoreSettings settings, final b_2 cancelToken) {
        Promise topPromise = PromiseUtils.resolvedWithToken(null, cancelToken);
        // Each category is chained only when it is selected and has items, so the downloads run
        // one after another in a fixed order on the same cancel token.
        if (settings.contacts && backup.contactsMetaData != null && backup.contactsMetaData.count > 0) {
            Promise topPromise2 = topPromise.B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return download((g_2) o);
                }

                public Promise download(g_2 topResult) {
                    return RestoreService.this.downloadContactsMetaData(backup.deviceID, "contacts.json", backup.contactsMetaData, cancelToken);
                }
            }).B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return store((g_2) o);
                }

                public Promise store(g_2 metaDataResult) {
                    if (metaDataResult.e()) {
                        ItemsMetaData metaData = (ItemsMetaData) metaDataResult.c();
                        // contacts from Apple devices are processed before they are restored
                        if (backup.osFamily == Backup.DeviceFamily.ios || backup.osFamily == Backup.DeviceFamily.macos) {
                            // Contacts are processed in place before being stored on the backup,
                            // and only for backups whose OS family is ios or macos.
                            if (metaData.items != null) {
                                for (Contact contact : (List<Contact>) metaData.items) {
                                    RestoreService.this.contactsSaver.process(contact);
                                }
                            }
                        }
                        // This replaces the summary metadata on the shared backup object. Later
                        // steps and the progress recount read this field.
                        backup.contactsMetaData = metaData;
                        RestoreService.this.logger.log(LogLevel.Info, "Contacts metadata successfully downloaded: " + backup.contactsMetaData.count);
                    }
                    return PromiseUtils.resolvedWithToken(backup, cancelToken);
                }
            });
            topPromise = topPromise2;
        }
        if (settings.calendars && backup.calendarsMetaData != null && backup.calendarsMetaData.count > 0) {
            Promise topPromise3 = topPromise.B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return download((g_2) o);
                }

                public Promise download(g_2 o) {
                    return RestoreService.this.downloadCalendarsMetaData(backup.deviceID, "calendars.json", backup.calendarsMetaData, cancelToken);
                }
            }).B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return store((g_2) o);
                }

                public Promise store(g_2 metaDataResult) {
                    if (metaDataResult.e()) {
                        backup.calendarsMetaData = (ItemsMetaData) metaDataResult.c();
                        RestoreService.this.logger.log(LogLevel.Info, "Calendars metadata successfully downloaded: " + backup.calendarsMetaData.count);
                    }
                    return PromiseUtils.resolvedWithToken(backup, cancelToken);
                }
            });
            topPromise = topPromise3;
        }
        if (settings.images && backup.imagesMetaData != null && backup.imagesMetaData.count > 0) {
            Promise topPromise4 = topPromise.B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return download((g_2) o);
                }

                public Promise download(g_2 o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "images.json", backup.imagesMetaData, cancelToken);
                }
            }).B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return store((g_2) o);
                }

                public Promise store(g_2 metaDataResult) {
                    if (metaDataResult.e()) {
                        backup.imagesMetaData = (MediaMetaData) metaDataResult.c();
                        RestoreService.this.logger.log(LogLevel.Info, "Images metadata successfully downloaded: " + backup.imagesMetaData.count);
                    }
                    return PromiseUtils.resolvedWithToken(backup, cancelToken);
                }
            });
            topPromise = topPromise4;
        }
        if (settings.audios && backup.audiosMetaData != null && backup.audiosMetaData.count > 0) {
            Promise topPromise5 = topPromise.B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return download((g_2) o);
                }

                public Promise download(g_2 o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "audios.json", backup.audiosMetaData, cancelToken);
                }
            }).B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return store((g_2) o);
                }

                public Promise store(g_2 metaDataResult) {
                    if (metaDataResult.e()) {
                        backup.audiosMetaData = (MediaMetaData) metaDataResult.c();
                        RestoreService.this.logger.log(LogLevel.Info, "Audios metadata successfully downloaded: " + backup.audiosMetaData.count);
                    }
                    return PromiseUtils.resolvedWithToken(backup, cancelToken);
                }
            });
            topPromise = topPromise5;
        }
        if (settings.videos && backup.videosMetaData != null && backup.videosMetaData.count > 0) {
            Promise topPromise6 = topPromise.B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return download((g_2) o);
                }

                public Promise download(g_2 o) {
                    return RestoreService.this.downloadMediaMetaData(backup.deviceID, "videos.json", backup.videosMetaData, cancelToken);
                }
            }).B(new ChainFunction() {
                @Override
                public Object apply(Object o) {
                    return store((g_2) o);
                }

                public Promise store(g_2 metaDataResult) {
                    if (metaDataResult.e()) {
                        backup.videosMetaData = (MediaMetaData) metaDataResult.c();
                        RestoreService.this.logger.log(LogLevel.Info, "Videos metadata successfully downloaded: " + backup.videosMetaData.count);
                    }
                    return PromiseUtils.resolvedWithToken(backup, cancelToken);
                }
            });
            topPromise = topPromise6;
        }
        topPromise.s(new e_2() {
            @Override
            public void receive(Object o) {
                onResult((g_2) o);
            }

            public void onResult(g_2 t) {
                // The recount runs only when the whole download chain succeeded. On failure the
                // totals from the first count stay in place.
                if (t.d()) {
                    RestoreService.this.logger.logException(LogLevel.Error, "Error occurred during Download of Meta data files", t.b());
                } else {
                    // recompute totals from the downloaded metadata, keeping the progress made so far
                    RestoreService.this.initProgress(backup, settings, false);
                }
            }
        });
        // The last link resolves with the backup itself, or with null when no category was
        // selected, because the chain starts from null.
        return topPromise;
    }

    private Progress advanceProgress(long byteCount) {
        // Every call counts exactly one element, whatever byteCount is, so each contacts or
        // calendars step and each media item must call this once to keep processedCount in line
        // with the element total from initProgress.
        progress = new Progress(progress.overall, progress.processed + 1, progress.overallBytes, progress.processedBytes + byteCount);
        return progress;
    }

    private Promise readBackupFile(final BackupEntry entry) {
        final d_2 deferred = new d_2();
        this.cloudStorage.download(PathUtils.combine(entry.getName(), "backup.json"), PromiseUtils.newCancelToken()).s(new e_2() {
            @Override
            public void receive(Object o) {
                onResult((g_2) o);
            }

            public void onResult(g_2 result) {
                if (result.e()) {
                    // The reader is closed before the finally block deletes the temporary file.
                    try (Reader backupReader = RestoreService.this.fileIOService.read((String) result.c(), true)) {
                        Backup backup = Backup.deserialize(backupReader);
                        deferred.d(g_2.f(backup));
                    } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                        RestoreService.this.logger.logException(LogLevel.Warning, "Failed to deserialize backup json", e);
                        // A failed read is resolved as a failed result rather than rejected, so
                        // listBackups can skip this entry and keep the others.
                        deferred.d(g_2.a(e));
                    } finally {
                        try {
                            RestoreService.this.fileIOService.delete((String) result.c());
                        } catch (FileIOServiceException e2) {
                            RestoreService.this.logger.logException(LogLevel.Debug, "Failed to delete file on path: " + (String) result.c(), e2);
                        }
                    }
                } else {
                    deferred.d(g_2.a(result.b()));
                }
            }
        });
        return deferred.b();
    }

    private Promise restoreAudios(final Backup backup, final RestoreSettings settings, final b_2 cancelToken) {
        Promise topPromise;
        if (settings.audios && backup.audiosMetaData != null) {
            if (backup.audiosMetaData instanceof FailedToDownloadMediaMetaData) {
                // When the metadata is placeholder failed metadata, every item and every path is
                // reported failed and no progress is advanced.
                ItemResult result = new ItemResult(0, backup.audiosMetaData.count, 0L, backup.audiosMetaData.bytes, 0, backup.audiosMetaData.itemPathsCount());
                return PromiseUtils.resolved(result);
            }
            Promise topPromise2 = PromiseUtils.resolvedWithToken(ItemResult.empty(), cancelToken);
            // This loop relies on items holding at least count entries. Each item runs only after
            // the previous one has finished, and its result is added to the running total.
            for (int i = 0; i < backup.audiosMetaData.count; i++) {
                final MediaItem item = backup.audiosMetaData.items.get(i);
                Promise topPromise3 = topPromise2.B(new ChainFunction() {
                    @Override
                    public Object apply(Object o) {
                        return restore((g_2) o);
                    }

                    public Promise restore(g_2 previous) {
                        if (previous.d()) {
                            RestoreService.this.logger.logException(LogLevel.Error, "Restore of Audio failed", previous.b());
                        }
                        // If the previous step failed, previous.c() is passed as is and
                        // restoreMediaItem treats a null value as no earlier result.
                        return RestoreService.this.restoreMediaItem(backup, item, "audios", (ItemResult) previous.c(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.resolved(null);
        }
        return topPromise;
    }

    private Promise restoreCalendars(Backup backup, RestoreSettings settings) {
        Promise topPromise;
        if (settings.calendars && backup.calendarsMetaData != null) {
            // Metadata without items counts as entirely failed, but it still advances progress by
            // one element.
            if (backup.calendarsMetaData.items == null) {
                this.progressTracker.update(advanceProgress(backup.calendarsMetaData.bytes));
                // processedCount and processedBytes here are the instance fields, which this class
                // never updates, not the Progress values.
                ItemStatistics statistics = new ItemStatistics(0, backup.calendarsMetaData.count, 0L, backup.calendarsMetaData.bytes, this.processedCount, this.processedBytes);
                return PromiseUtils.resolved(statistics);
            }
            try {
                try {
                    this.calendarsRestorer.restore(backup.calendarsMetaData);
                    ItemStatistics statistics2 = new ItemStatistics(backup.calendarsMetaData.count, 0, backup.calendarsMetaData.bytes, 0L, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.resolved(statistics2);
                } catch (Exception ex) {
                    this.logger.logException(LogLevel.Warning, "Restore of Calendars failed", ex);
                    ItemStatistics statistics3 = new ItemStatistics(0, backup.calendarsMetaData.count, 0L, backup.calendarsMetaData.bytes, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.resolved(statistics3);
                }
                return topPromise;
            } finally {
                // Progress advances once in either outcome, because the return sits inside the
                // try.
                this.progressTracker.update(advanceProgress(backup.calendarsMetaData.bytes));
            }
        }
        return PromiseUtils.resolved(null);
    }

    private Promise restoreContacts(Backup backup, RestoreSettings settings) {
        Promise topPromise;
        if (settings.contacts && backup.contactsMetaData != null) {
            if (backup.contactsMetaData.items == null) {
                this.progressTracker.update(advanceProgress(backup.contactsMetaData.bytes));
                ItemStatistics statistics = new ItemStatistics(0, backup.contactsMetaData.count, 0L, backup.contactsMetaData.bytes, this.processedCount, this.processedBytes);
                return PromiseUtils.resolved(statistics);
            }
            try {
                try {
                    this.contactsRestorer.restore(backup.contactsMetaData);
                    ItemStatistics statistics2 = new ItemStatistics(backup.contactsMetaData.count, 0, backup.contactsMetaData.bytes, 0L, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.resolved(statistics2);
                } catch (Exception ex) {
                    this.logger.logException(LogLevel.Warning, "Restore of Contacts failed", ex);
                    ItemStatistics statistics3 = new ItemStatistics(0, backup.contactsMetaData.count, 0L, backup.contactsMetaData.bytes, this.processedCount, this.processedBytes);
                    topPromise = PromiseUtils.resolved(statistics3);
                }
                return topPromise;
            } finally {
                // Progress advances once whether the restore succeeded or failed.
                this.progressTracker.update(advanceProgress(backup.contactsMetaData.bytes));
            }
        }
        return PromiseUtils.resolved(null);
    }

    private Promise restoreImages(final Backup backup, final RestoreSettings settings, final b_2 cancelToken) {
        Promise topPromise;
        if (settings.images && backup.imagesMetaData != null) {
            if (backup.imagesMetaData instanceof FailedToDownloadMediaMetaData) {
                ItemResult result = new ItemResult(0, backup.imagesMetaData.count, 0L, backup.imagesMetaData.bytes, 0, backup.imagesMetaData.itemPathsCount());
                return PromiseUtils.resolved(result);
            }
            Promise topPromise2 = PromiseUtils.resolvedWithToken(ItemResult.empty(), cancelToken);
            for (int i = 0; i < backup.imagesMetaData.count; i++) {
                final MediaItem item = backup.imagesMetaData.items.get(i);
                Promise topPromise3 = topPromise2.B(new ChainFunction() {
                    @Override
                    public Object apply(Object o) {
                        return restore((g_2) o);
                    }

                    public Promise restore(g_2 previous) {
                        if (previous.d()) {
                            RestoreService.this.logger.logException(LogLevel.Error, "Restore of Image failed", previous.b());
                        }
                        return RestoreService.this.restoreMediaItem(backup, item, "images", (ItemResult) previous.c(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.resolved(null);
        }
        return topPromise;
    }

    private Promise restoreMediaItem(final Backup backup, final MediaItem item, final String folder, final ItemResult previousResult, final b_2 cancelToken) {
        Promise downloadPromise;
        // An item already present on the device counts as done with all its paths and is not
        // downloaded again.
        if (this.mediaChecker.exists(item)) {
            this.logger.log(LogLevel.Verbose, folder.replace("s", "") + ": " + item.getRemoteFileName() + " already exist");
            try {
                ItemResult newResult = new ItemResult(1, 0, item.bytes, 0L, item.androidPaths.size(), 0);
                return PromiseUtils.resolved(previousResult != null ? newResult.add(previousResult) : newResult);
            } finally {
                // Progress still advances for items that are skipped.
                this.progressTracker.update(advanceProgress(item.bytes));
            }
        }
        this.logger.log(LogLevel.Verbose, "restoring " + folder.replace("s", "") + " " + item.getRemoteFileName());
        if (this.mediaChecker.hasLocalCopy(item)) {
            // A local copy takes the place of the cloud download when one is available.
            downloadPromise = PromiseUtils.resolved(this.mediaChecker.getLocalCopy(item));
        } else {
            String fileName = PathUtils.combine(backup.deviceID, folder, item.getRemoteFileName());
            downloadPromise = this.cloudStorage.download(fileName, cancelToken);
        }
        return downloadPromise.C(new MapFunction() {
            @Override
            public Object apply(Object o) {
                return parse((g_2) o);
            }

            public g_2 parse(g_2 downloadResult) {
                g_2 itemResult;
                try {
                    if (downloadResult.d()) {
                        RestoreService.this.logger.logException(LogLevel.Error, "download of " + folder.replace("s", "") + ": " + item.getRemoteFileName() + " failed", downloadResult.b());
                    }
                    // If the download failed, c() is passed to mediaChecker.restore anyway. Any
                    // exception it throws falls through to the catch, which counts the item as
                    // failed.
                    List<String> failedAndroidPaths = RestoreService.this.mediaChecker.restore(item, (String) downloadResult.c());
                    RestoreService.this.logger.log(LogLevel.Verbose, "successfully restored " + folder.replace("s", "") + ": " + item.getRemoteFileName());
                    if (failedAndroidPaths.size() > 0) {
                        // When every Android path fails the item still counts as restored, because
                        // the default path was used.
                        if (failedAndroidPaths.size() == item.androidPaths.size()) {
                            RestoreService.this.logger.log(LogLevel.Warning, "failed to restore to every path, but restored to the default path");
                        } else {
                            RestoreService.this.logger.log(LogLevel.Warning, "failed to restore to the following paths: " + TextUtils.join(",", failedAndroidPaths));
                        }
                    }
                    ItemResult newResult = new ItemResult(1, 0, item.bytes, 0L, item.androidPaths.size() - failedAndroidPaths.size(), failedAndroidPaths.size());
                    itemResult = g_2.f(previousResult != null ? newResult.add(previousResult) : newResult);
                } catch (Exception e) {
                    if (downloadResult.d()) {
                        RestoreService.this.logger.logException(LogLevel.Error, "restore of " + folder.replace("s", "") + ": " + item.getRemoteFileName() + " failed", downloadResult.b());
                    }
                    // A failed item reports all its bytes and all its paths as failed.
                    ItemResult newResult2 = new ItemResult(0, 1, 0L, item.bytes, 0, item.androidPaths.size());
                    itemResult = g_2.f(previousResult != null ? newResult2.add(previousResult) : newResult2);
                } finally {
                    // Progress advances exactly once per item, whatever the outcome.
                    RestoreService.this.progressTracker.update(RestoreService.this.advanceProgress(item.bytes));
                }
                return itemResult;
            }
        });
    }

    private Promise restoreVideos(final Backup backup, final RestoreSettings settings, final b_2 cancelToken) {
        Promise topPromise;
        if (settings.videos && backup.videosMetaData != null) {
            if (backup.videosMetaData instanceof FailedToDownloadMediaMetaData) {
                ItemResult result = new ItemResult(0, backup.videosMetaData.count, 0L, backup.videosMetaData.bytes, 0, backup.videosMetaData.itemPathsCount());
                return PromiseUtils.resolved(result);
            }
            Promise topPromise2 = PromiseUtils.resolvedWithToken(ItemResult.empty(), cancelToken);
            for (int i = 0; i < backup.videosMetaData.count; i++) {
                final MediaItem item = backup.videosMetaData.items.get(i);
                Promise topPromise3 = topPromise2.B(new ChainFunction() {
                    @Override
                    public Object apply(Object o) {
                        return restore((g_2) o);
                    }

                    public Promise restore(g_2 previous) {
                        if (previous.d()) {
                            RestoreService.this.logger.logException(LogLevel.Error, "Restore of Video failed", previous.b());
                        }
                        return RestoreService.this.restoreMediaItem(backup, item, "videos", (ItemResult) previous.c(), cancelToken);
                    }
                });
                topPromise2 = topPromise3;
            }
            topPromise = topPromise2;
        } else {
            topPromise = PromiseUtils.resolved(null);
        }
        return topPromise;
    }

    private void initProgress(Backup backup, RestoreSettings settings, boolean totalSizes) {
        long overallBytes = 0;
        int elements = 0;
        if (backup.contactsMetaData != null && settings.contacts) {
            // Contacts count as one element and calendars as one, while each media item counts
            // separately. For example, contacts plus calendars plus 10 images gives 12 elements.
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
        // When totalSizes is false, only the totals are recomputed and the processed count and
        // bytes carry over, so a recount after metadata download does not reset progress already
        // reported.
        this.progress = new Progress(elements, totalSizes ? 0 : this.progress.processed, overallBytes, totalSizes ? 0L : this.progress.processedBytes);
    }

    /**
     * This marks media metadata whose download or parsing failed. The restore steps check for this
     * type and report every item as failed without touching storage.
     */
    private static class FailedToDownloadMediaMetaData extends MediaMetaData {
        private FailedToDownloadMediaMetaData(MediaMetaData metaData) {
            super(createFailedItems(metaData));
        }

        // placeholder items; the first one carries all bytes of the original metadata
        private static List<MediaItem> createFailedItems(MediaMetaData metaData) {
            // Null metadata yields an empty list, so a failed download of null metadata reports
            // zero items.
            int count = metaData != null ? metaData.count : 0;
            List<MediaItem> failedItems = new ArrayList<>(count);
            long bytes = metaData != null ? metaData.bytes : 0L;
            long i = 0;
            while (i < count) {
                // Only the first placeholder carries the full byte total and the rest carry 0, so
                // the summed bytes still equal the original metadata. For example, count 3 and 900
                // bytes gives items of 900, 0 and 0 bytes.
                MediaItem mediaItem = new MediaItem("failed" + i, new Date(), bytes, "failed" + i, new String[]{"failed" + i}, Uri.parse("failed" + i));
                failedItems.add(mediaItem);
                i++;
                bytes = 0L;
            }
            return failedItems;
        }
    }

    @Override
    public Promise restore(final Backup backup, final RestoreSettings settings) {
        final b_2 cancelToken = new b_2();
        this.logger.log(LogLevel.Info, "Restore started for Backup: " + backup.toString());
        // Backups with the windows OS family are rejected before any progress is set up or
        // anything is downloaded.
        if (backup.osFamily.equals(Backup.DeviceFamily.windows)) {
            return PromiseUtils.failedWithToken(new WrongOSFamilyException(), cancelToken);
        }
        // Totals are first taken from the metadata in the backup file and reset to zero. They are
        // recounted after the metadata download, because the downloaded metadata replaces those
        // fields on the backup.
        initProgress(backup, settings, true);
        Promise chain = downloadAllMetaData(backup, settings, cancelToken).B(new g_2.b_2() {
            @Override
            protected Object d(Object o) {
                return restoreContactsStep((Backup) o);
            }

            protected Promise restoreContactsStep(Backup o) {
                // Media item versions are stored before any restore step runs.
                RestoreService.this.versionStore.store(backup.versionsOfMediaItems(), settings);
                return RestoreService.this.restoreContacts(backup, settings);
            }
        }).B(new ChainFunction() {
            @Override
            public Object apply(Object o) {
                return step((g_2) o);
            }

            public Promise step(final g_2 contactsResult) {
                return RestoreService.this.restoreCalendars(backup, settings).C(new MapFunction() {
                    @Override
                    public Object apply(Object o) {
                        return parse((g_2) o);
                    }

                    public g_2 parse(g_2 calendarsResult) {
                        // The results array grows by one slot at each step, in a fixed order:
                        // contacts, calendars, images, audios, videos. toStatistics reads it back
                        // by these same indexes.
                        return g_2.f(new ItemStatistics[]{(ItemStatistics) contactsResult.c(), (ItemStatistics) calendarsResult.c()});
                    }
                });
            }
        }).B(new ChainFunction() {
            @Override
            public Object apply(Object o) {
                return step((g_2) o);
            }

            public Promise step(final g_2 resultStats) {
                return RestoreService.this.restoreImages(backup, settings, cancelToken).C(new MapFunction() {
                    @Override
                    public Object apply(Object o) {
                        return parse((g_2) o);
                    }

                    public g_2 parse(g_2 imagesResult) {
                        ItemStatistics[] newResult = new ItemStatistics[3];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.c();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = (ItemStatistics) imagesResult.c();
                        return g_2.f(newResult);
                    }
                });
            }
        }).B(new ChainFunction() {
            @Override
            public Object apply(Object o) {
                return step((g_2) o);
            }

            public Promise step(final g_2 resultStats) {
                return RestoreService.this.restoreAudios(backup, settings, cancelToken).C(new MapFunction() {
                    @Override
                    public Object apply(Object o) {
                        return parse((g_2) o);
                    }

                    public g_2 parse(g_2 audiosResult) {
                        ItemStatistics[] newResult = new ItemStatistics[4];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.c();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = result[2];
                        newResult[3] = (ItemStatistics) audiosResult.c();
                        return g_2.f(newResult);
                    }
                });
            }
        }).B(new ChainFunction() {
            @Override
            public Object apply(Object o) {
                return step((g_2) o);
            }

            public Promise step(final g_2 resultStats) {
                return RestoreService.this.restoreVideos(backup, settings, cancelToken).C(new MapFunction() {
                    @Override
                    public Object apply(Object o) {
                        return parse((g_2) o);
                    }

                    public g_2 parse(g_2 videosResult) {
                        ItemStatistics[] newResult = new ItemStatistics[5];
                        ItemStatistics[] result = (ItemStatistics[]) resultStats.c();
                        newResult[0] = result[0];
                        newResult[1] = result[1];
                        newResult[2] = result[2];
                        newResult[3] = result[3];
                        newResult[4] = (ItemStatistics) videosResult.c();
                        return g_2.f(newResult);
                    }
                });
            }
        });
        Promise chain2 = chain.C(new g_2.d_2() {
            @Override
            protected Object d(Object o) {
                return toStatistics((ItemStatistics[]) o);
            }

            protected MediaStatistics toStatistics(ItemStatistics[] value) {
                MediaStatistics stats = new MediaStatistics();
                // stats is logged before its fields are filled in.
                RestoreService.this.logger.log(LogLevel.Info, "Restore finished " + stats.toString());
                stats.contacts = value[0];
                stats.calendars = value[1];
                stats.images = value[2];
                stats.audios = value[3];
                stats.videos = value[4];
                return stats;
            }
        });
        return chain2;
    }

    @Override
    public Promise listBackups() {
        return this.cloudStorage.list("").B(new ChainFunction() {
            @Override
            public Object apply(Object o) {
                return list((g_2) o);
            }

            public Promise list(g_2 backupListResult) {
                if (backupListResult.d()) {
                    Promise result = PromiseUtils.failed(backupListResult.b());
                    return result;
                }
                // An empty listing resolves with an empty list and reads no backup files.
                if (((BackupList) backupListResult.c()).getEntries().length == 0) {
                    List<Backup> result2 = new ArrayList<>();
                    Promise result3 = PromiseUtils.resolved(result2);
                    return result3;
                }
                final BackupEntry[] entries = ((BackupList) backupListResult.c()).getEntries();
                Promise[] promiseConverts = new Promise[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    BackupEntry entry = entries[i];
                    promiseConverts[i] = RestoreService.this.readBackupFile(entry);
                }
                // Promise.j combines the per-entry reads. Entries whose read failed are dropped,
                // so one bad backup.json does not fail the listing.
                Promise topPromise = Promise.j(promiseConverts).B(new ChainFunction() {
                    @Override
                    public Object apply(Object o) {
                        return collect((Object[]) o);
                    }

                    public Promise collect(Object[] array) {
                        List<Backup> backups = new ArrayList<>();
                        for (Object o : array) {
                            g_2 res = (g_2) o;
                            if (res != null && res.e()) {
                                backups.add((Backup) res.c());
                            }
                        }
                        return PromiseUtils.resolved(backups);
                    }
                });
                BackupEntry[] backupEntryArr = entries;
                int length = backupEntryArr.length;
                // This clean-up runs for every entry while the reads are still pending. It is not
                // ordered after them.
                for (int i2 = 0; i2 < length; i2++) {
                    BackupEntry entry2 = backupEntryArr[i2];
                    RestoreService.this.migrations.deleteZipIfExistsOutsideOfBackupFolder(entry2);
                }
                return topPromise;
            }
        });
    }
}
