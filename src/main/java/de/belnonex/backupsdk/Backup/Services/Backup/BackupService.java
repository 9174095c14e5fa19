/*
 * Builds a device backup and applies it to remote storage in two phases. applySettings first
 * gathers the device's contacts, calendars and enabled media types. It then unzips the remote
 * backup and downloads its JSON files, and returns a task list that holds the delta, preview info
 * and device name. runBackup takes such a task list and creates the remote directories. It uploads
 * contacts, calendars, images, audios and videos one after another, then zips and uploads
 * backup.json, runs cleanup and deletes the remote and local zip. Each later step of both phases
 * sits in the previous step's success handler, and runBackup resets the per-run statistics fields
 * before it starts.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;

import app.backup.calendar.CalendarRestorer;

import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;

import de.belnonex.backupsdk.Backup.Services.Cleanup.ICleanupService;

import async.Async;

import de.belnonex.backupsdk.Backup.Services.Contact.IContactService;

import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;

import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;

import mediastore.MediaStoreAccess;

import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.Zip;

import app.report.ItemStatistics;
import app.report.MediaStatistics;
import app.report.Progress;

import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import app.backup.media.MediaCopier;
import app.backup.media.MediaLocationProvider;

import backup.storage.EvmeLixApi;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.belnonex.backupsdk.Backup.Exceptions.BackupCorruptException;
import de.belnonex.backupsdk.Backup.Exceptions.CalendarException;
import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Exceptions.RemoteFileNotExistsException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfoBuilder;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaType;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.AsyncMediaItemCollector;
import de.belnonex.backupsdk.HDAdapter.Logger2;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

/**
 * Adds the backup operations on top of BaseBackupService, which supplies the uploader, fileIO,
 * zipFactory, mediaItemIndex, progressTracker, settings, logger and backupName used below. Per-run
 * statistics live in instance fields that runBackup overwrites, so two overlapping runs on one
 * instance would share and overwrite them.
 */
public class BackupService extends BaseBackupService implements BackupOperations {


    /**
     * Grand totals for the current run, built by computeTaskStatistics. They are passed to every
     * uploader call so that all steps report progress against the same totals.
     */
    Progress totalStatistics;
    /**
     * Per-type results that runBackup resolves with. They are seeded from the task list, and each
     * section is then replaced by the statistics that its upload step reports.
     */
    private MediaStatistics mediaStatistics;
    private IContactService contactsProvider;
    private CalendarRestorer calendarRestorer;
    private MediaCopier mediaCopier;
    private ICleanupService mediaFileStore;
    private MediaLocationProvider mediaLocationProvider;
    private BackupContext deviceInfo;
    private ItemUploader itemUploader;
    private MediaBackup mediaUploader;

    /**
     * Receives every collaborator from outside and creates none itself, so the caller decides the
     * storage client, file access and device sources used for both phases.
     */
    public BackupService(IDeviceService settings,
                         IFileIOService fileIO,
                         EvmeLixApi uploader,
                         IContactService contactsProvider,
                         CalendarRestorer calendarRestorer,
                         MediaCopier mediaCopier,
                         MediaStoreAccess mediaStoreAccess,
                         ICleanupService mediaFileStore,
                         MediaLocationProvider mediaLocationProvider,
                         IZipService zipFactory,
                         BackupContext deviceInfo,
                         ItemUploader itemUploader,
                         MediaBackup mediaUploader,
                         ICachingService backupSettingsStore,
                         IDuplicateCollector hostAdapter,
                         Logger2 logger) {

        // Eight of the dependencies go to the base class; the remaining ones are kept here for
        // collecting preview data and for the upload steps.
        super(settings, uploader, mediaStoreAccess, fileIO, zipFactory, backupSettingsStore, hostAdapter, logger);
        this.contactsProvider = contactsProvider;
        this.calendarRestorer = calendarRestorer;
        this.mediaCopier = mediaCopier;
        this.mediaFileStore = mediaFileStore;
        this.mediaLocationProvider = mediaLocationProvider;
        this.deviceInfo = deviceInfo;
        this.itemUploader = itemUploader;
        this.mediaUploader = mediaUploader;

    }

    /**
     * Wraps the synchronous collection in collectMediaItemsInto as a promise that runs on the
     * given executor and resolves with the filled collector.
     */
    private Promise collectMediaItems(Executor executor, MediaType mediaType) {
        return Async.create(executor, (promiseResolver, callback) -> collectMediaItemsInto(executor, mediaType, promiseResolver, callback));
    }

    /**
     * Builds the preview from two backups. Items in the first backup but not the second become
     * items to back up. Items in the second but not the first become items to remove, unless
     * keepDeletedItems is set. Contacts, calendars, audios, images and videos are each handled the
     * same way, and a section only takes part when the backup it is subtracted from has that
     * section.
     */
    private BackupPreviewInfo buildPreviewInfo(Backup remoteBackup, Backup localBackup, BackupSettings backupOptions) {

        var builder = new BackupPreviewInfoBuilder();

        // A null section in the first backup means that type was not collected, so no to-backup
        // entry is set and the builder keeps its own default.
        if (remoteBackup.contactsMetaData != null) {
            builder.contactsToBackup(remoteBackup.contactsMetaData.subtract(localBackup.contactsMetaData));
        }
        // With keepDeletedItems set, items that exist only in the second backup are never offered
        // for removal.
        if (localBackup.contactsMetaData != null && !backupOptions.keepDeletedItems) {
            builder.contactsToRemove(localBackup.contactsMetaData.subtract(remoteBackup.contactsMetaData));
        }

        if (remoteBackup.calendarsMetaData != null) {
            builder.calendarsToBackup(remoteBackup.calendarsMetaData.subtract(localBackup.calendarsMetaData));
        }
        if (localBackup.calendarsMetaData != null && !backupOptions.keepDeletedItems) {
            builder.calendarsToRemove(localBackup.calendarsMetaData.subtract(remoteBackup.calendarsMetaData));
        }

        if (remoteBackup.audiosMetaData != null) {
            builder.audiosToBackup(remoteBackup.audiosMetaData.subtract(localBackup.audiosMetaData));
        }
        if (localBackup.audiosMetaData != null && !backupOptions.keepDeletedItems) {
            builder.audiosToRemove(localBackup.audiosMetaData.subtract(remoteBackup.audiosMetaData));
        }

        if (remoteBackup.imagesMetaData != null) {
            builder.imagesToBackup(remoteBackup.imagesMetaData.subtract(localBackup.imagesMetaData));
        }
        if (localBackup.imagesMetaData != null && !backupOptions.keepDeletedItems) {
            builder.imagesToRemove(localBackup.imagesMetaData.subtract(remoteBackup.imagesMetaData));
        }

        if (remoteBackup.videosMetaData != null) {
            builder.videosToBackup(remoteBackup.videosMetaData.subtract(localBackup.videosMetaData));
        }
        if (localBackup.videosMetaData != null && !backupOptions.keepDeletedItems) {
            builder.videosToRemove(localBackup.videosMetaData.subtract(remoteBackup.videosMetaData));
        }

        return builder.build();
    }

    /**
     * Creates the backup root and then its images, audios and videos subdirectories strictly in
     * sequence, because the subdirectories need the root to exist. Each step checks the Boolean
     * from the previous createDirectory call and turns false into a failed promise.
     */
    private Promise createBackupDirectories() {
        return uploader.createDirectory(backupName).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "images"));
                } else {
                    // A false result here comes from creating the root, so the message names the
                    // root directory; each later message likewise names the directory created by
                    // the step before it.
                    return PromiseUtils.fail(new Exception("Failed to create backup root directory"));
                }
            }
        }).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "audios"));
                } else {
                    return PromiseUtils.fail(new Exception("Failed to create backup image directory"));
                }
            }
        }).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "videos"));
                } else {
                    return PromiseUtils.fail(new Exception("Failed to create backup audio directory"));
                }
            }
        }).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                if (output) {
                    // Only reached when the videos directory was created, so a successful resolve
                    // with true means all four directories exist.
                    return new Deferred().resolve(Result.success(true)).promise();
                } else {
                    return PromiseUtils.fail(new Exception("Failed to create backup video directory"));
                }
            }
        });
    }

    /**
     * Deletes a local temporary file on a best-effort basis. A FileIOServiceException is logged at
     * Debug level and swallowed, so a leftover file never fails the surrounding promise chain.
     */
    private void deleteLocalFile(String path) {
        try {
            fileIO.delete(path);
        } catch (FileIOServiceException e) {
            logger.log(LogLevel.Debug, "Failed to delete file on path: " + path, e);
            e.printStackTrace();
        }
    }

    /**
     * keepDeletedItems keeps the union of local and remote metadata; otherwise only what both
     * backups share is kept, so items deleted from the device drop out of the backup.
     */
    private Backup mergeOrIntersect(Backup remoteBackup, BackupSettings options, Backup localBackup) {
        return options.keepDeletedItems
                ? localBackup.mergeMetaData(remoteBackup)
                : localBackup.intersect(remoteBackup);
    }

    /**
     * Turns the downloaded remote backup and the freshly collected local backup into a task list.
     * The task list carries the merged or intersected metadata, the deduplicated items still to
     * process, the dates, the preview info and the device identity. It resolves at once, because
     * every step here is synchronous.
     */
    private Promise calculatePreviewDelta(Backup remoteBackup, BackupSettings options, Backup localBackup) {
        logger.logWithoutException(LogLevel.Info, "calculating Backup-delta for preview");
        var current = new Date();
        var taskList = mergeOrIntersect(remoteBackup, options, localBackup);
        // This task list is derived separately from taskList and is the one that deduplication
        // trims; taskList itself keeps the merged or intersected items.
        var localTaskListClone = localBackup.createTaskList(remoteBackup, options.keepDeletedItems);

        Backup deduplicated;
        try {
            // Deduplication may hash local files, so an IOException or any other failure becomes a
            // failed promise instead of a thrown exception.
            deduplicated = deduplicateBackup(localTaskListClone, remoteBackup);
        } catch (Exception e) {
            return PromiseUtils.fail(e);
        }

        // The index is emptied and refilled from the remote backup's images, videos and audios,
        // keyed by fingerprint, so it reflects only what the remote copy already holds. Sections
        // that are missing or have null item lists are skipped.
        mediaItemIndex.clearMediaItemCache();
        if (hasItems(remoteBackup.imagesMetaData)) {
            for (var item : remoteBackup.imagesMetaData.items) {
                mediaItemIndex.addMediaItem(item.fingerprint, item);
            }
        }
        if (hasItems(remoteBackup.videosMetaData)) {
            for (var item : remoteBackup.videosMetaData.items) {
                mediaItemIndex.addMediaItem(item.fingerprint, item);
            }
        }
        if (hasItems(remoteBackup.audiosMetaData)) {
            for (var item : remoteBackup.audiosMetaData.items) {
                mediaItemIndex.addMediaItem(item.fingerprint, item);
            }
        }

        // A remote backup with a finishDate counts as complete, so this run starts fresh at the
        // current time. An unfinished remote backup keeps its original startDate, and the new task
        // list inherits that date.
        if (isFinished(remoteBackup)) {
            remoteBackup.startDate = current;
            taskList.finishDate = null;
        }

        taskList.startDate = remoteBackup.startDate;
        taskList.modificationDate = current;
        taskList.setTaskListToProcess(deduplicated);
        // The local backup goes first here, so items that are on the device but not in the remote
        // copy are shown as to back up. Remote-only items are shown as to remove.
        taskList.previewInfo = buildPreviewInfo(localBackup, remoteBackup, options);
        taskList.name = options.name;
        taskList.deviceID = backupName;
        taskList.deviceType = deviceInfo.getDeviceType();
        // Contacts and calendars each count as one file because each is uploaded as a single JSON
        // file, while media count per item. For example, contacts present, no calendars, 3 images,
        // no audio section and 2 videos gives 1 + 0 + 3 + 0 + 2 = 6.
        var itemsCount =
                (deduplicated.contactsMetaData != null ? 1 : 0) +
                        (deduplicated.calendarsMetaData != null ? 1 : 0) +
                        (deduplicated.imagesMetaData != null ? deduplicated.imagesMetaData.count : 0) +
                        (deduplicated.audiosMetaData != null ? deduplicated.audiosMetaData.count : 0) +
                        (deduplicated.videosMetaData != null ? deduplicated.videosMetaData.count : 0);

        logger.logWithoutException(LogLevel.Info, "finished calculating Backup-delta(~" + itemsCount + " files will be backupped)");
        return PromiseUtils.done(taskList);
    }

    /**
     * Collects one media type, takes the item list from the collector through its getItems
     * promise, and wraps it in MediaMetaData. The callback is attached so the result can be stored
     * on the local backup as soon as it arrives.
     */
    private Promise collectMediaMetaData(Executor executor, MediaType mediaType, Promise.Listener<MediaMetaData> callback) {
        return collectMediaItems(executor, mediaType)
                .then((Chain) result -> ((AsyncMediaItemCollector) result).getItems())
                .then((Map) items -> new MediaMetaData((List<MediaItem>) items))
                .listen(callback);
    }

    /**
     * A disabled type resolves straight away with an empty MediaMetaData and never calls the
     * callback. The matching section of the local backup therefore stays null instead of holding
     * an empty list.
     */
    private Promise collectMediaMetaDataIfEnabled(boolean isEnabled, Executor executor, MediaType mediaType,
                                                  Promise.Listener<MediaMetaData> callback) {
        return isEnabled
                ? collectMediaMetaData(executor, mediaType, callback)
                : new Deferred()
                .resolve(new MediaMetaData(Collections.emptyList()))
                .promise();
    }

    /**
     * Rebuilds the remote backup from storage. It first downloads and parses backup.json, then
     * replaces each non-empty section with its own JSON file, in the order contacts, calendars,
     * images, audios, videos. Every downloaded file is read from a local path and then deleted.
     * Any parse or read failure becomes a BackupCorruptException that names the file.
     */
    private Promise downloadRemoteBackup(CancelToken callback) {
        logger.logWithoutException(LogLevel.Verbose, "downloading remote backup for " + backupName);
        return uploader.downloadFile(PathUtils.combine(backupName, "backup.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
            @Override
            protected Promise success(String output) {
                // The downloader resolves with a local path rather than content, so the file is
                // opened through fileIO and closed by try-with-resources.
                try (var reader = fileIO.read(output, true)) {
                    var remoteBackup = Backup.deserialize(reader);
                    // The delete happens inside the try, so a failure here is also reported as a
                    // corrupt backup.json.
                    fileIO.delete(output);
                    logger.logWithoutException(LogLevel.Info, "successfully downloaded remote backup for " + backupName);
                    return PromiseUtils.done(remoteBackup, callback);
                } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                    return PromiseUtils.fail(new Exception(new BackupCorruptException("backup.json is corrupt", e)));
                }
            }

            @Override
            protected Promise error(Exception ex) {
                logger.logWithoutException(LogLevel.Warning, "failed downloading remote backup for " + backupName);
                if (ex instanceof RemoteFileNotExistsException) {
                    // A missing backup.json means there is no backup yet, so an empty Backup dated
                    // now is used and the chain carries on as if for a first backup. Any other
                    // download error fails the whole preview.
                    return PromiseUtils.done(new Backup(new Date()), callback);
                } else {
                    logger.log(LogLevel.Error, "error during Backup Preview", ex);
                    return PromiseUtils.fail(ex);
                }
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                // A positive count in backup.json shows the items are stored separately in
                // contacts.json. The download replaces the whole section with the deserialized
                // items; with a count of zero the file is not fetched at all.
                if (output.contactsMetaData != null && output.contactsMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "contacts.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
                        @Override
                        protected Promise success(String path) {
                            try (var reader = fileIO.read(path)) {
                                ItemsMetaData<Contact> deserialized = JsonUtils.deserialize(new TypeToken<ItemsMetaData<Contact>>() {}.getType(), reader);
                                output.contactsMetaData = new ItemsMetaData<Contact>(deserialized.items, Contact.class);
                                return PromiseUtils.done(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return PromiseUtils.fail(new Exception(new BackupCorruptException("contacts.json is corrupt", e)));
                            } finally {
                                // The finally block removes the temporary file whether parsing
                                // succeeded or failed.
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if(output.contactsMetaData != null && output.contactsMetaData.count == 0 && output.contactsMetaData.items == null) {
                    // A section recorded with count 0 and no item list gets an empty list, so
                    // later subtract and merge calls have items to work on.
                    output.contactsMetaData = new ItemsMetaData<Contact>(
                            new ArrayList<Contact>(), Contact.class);
                }
                return PromiseUtils.done(output, callback);
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                if (output.calendarsMetaData != null && output.calendarsMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "calendars.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
                        @Override
                        protected Promise success(String path) {
                            try (var reader = fileIO.read(path)) {
                                ItemsMetaData<CalendarEntry> deserialized = JsonUtils.deserialize(new TypeToken<ItemsMetaData<CalendarEntry>>() {}.getType(), reader);
                                output.calendarsMetaData = new ItemsMetaData<CalendarEntry>(deserialized.items, CalendarEntry.class);
                                return PromiseUtils.done(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return PromiseUtils.fail(new Exception(new BackupCorruptException("calendars.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if(output.calendarsMetaData != null && output.calendarsMetaData.count == 0 && output.calendarsMetaData.items == null) {
                    output.calendarsMetaData = new ItemsMetaData<CalendarEntry>(
                            new ArrayList<CalendarEntry>(), CalendarEntry.class);
                }
                return PromiseUtils.done(output, callback);
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                if (output.imagesMetaData != null && output.imagesMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "images.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
                        @Override
                        protected Promise success(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.imagesMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return PromiseUtils.done(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return PromiseUtils.fail(new Exception(new BackupCorruptException("image.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.imagesMetaData != null && output.imagesMetaData.count == 0) {
                    // Unlike contacts and calendars, a media section with count 0 is always
                    // replaced by an empty MediaMetaData, whether or not items was set.
                    output.imagesMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return PromiseUtils.done(output, callback);
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                if (output.audiosMetaData != null && output.audiosMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "audios.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
                        @Override
                        protected Promise success(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.audiosMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return PromiseUtils.done(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return PromiseUtils.fail(new Exception(new BackupCorruptException("audio.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.audiosMetaData != null && output.audiosMetaData.count == 0) {
                    output.audiosMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return PromiseUtils.done(output, callback);
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                if (output.videosMetaData != null && output.videosMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "videos.json"), callback).then(new Result.ChainPromise<String, Backup, Exception>() {
                        @Override
                        protected Promise success(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.videosMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return PromiseUtils.done(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return PromiseUtils.fail(new Exception(new BackupCorruptException("video.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.videosMetaData != null && output.videosMetaData.count == 0) {
                    output.videosMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return PromiseUtils.done(output, callback);
            }
        });
    }

    /**
     * Combines the device-name lookup with the preview result. A device-name error takes
     * precedence over a backup error. On success the name is written into the Backup, and the
     * original backup result object is returned.
     */
    private Result mergeDeviceName(Result deviceNameResult, Result backupResult) {
        if (deviceNameResult.isError()) {
            return Result.error(deviceNameResult.getError());
        } else if (backupResult.isError()) {
            return Result.error(backupResult.getError());
        } else {
            var backup = (Backup) backupResult.getSuccess();
            backup.deviceName = (String) deviceNameResult.getSuccess();
            return backupResult;
        }
    }

    /**
     * Adds up the counts and bytes for the progress tracker, then starts it. Contacts and
     * calendars add one item each plus their bytes. For each media type, the task list's own
     * section adds to the total and to the media counters, and the section still to process adds
     * only to the total. Missing sections contribute nothing.
     */
    private void computeTaskStatistics(Backup taskList) {
        int totalItems = 0;
        int totalMedia = 0;
        long totalBytes = 0L;
        long mediaBytes = 0L;

        // Contacts and calendars are read only from the items still to process, while media below
        // are read from both the task list and its to-process part.
        if (taskList.getTaskListToProcess().contactsMetaData != null) {
            totalItems++;
            totalBytes += taskList.getTaskListToProcess().contactsMetaData.bytes;
        }
        if (taskList.getTaskListToProcess().calendarsMetaData != null) {
            totalItems++;
            totalBytes += taskList.getTaskListToProcess().calendarsMetaData.bytes;
        }
        if (taskList.imagesMetaData != null) {
            totalItems += taskList.imagesMetaData.count;
            totalMedia += taskList.imagesMetaData.count;
            totalBytes += taskList.imagesMetaData.bytes;
            mediaBytes += taskList.imagesMetaData.bytes;
        }
        if (taskList.getTaskListToProcess().imagesMetaData != null) {
            totalItems += taskList.getTaskListToProcess().imagesMetaData.count;
            totalBytes += taskList.getTaskListToProcess().imagesMetaData.bytes;
        }
        if (taskList.audiosMetaData != null) {
            totalItems += taskList.audiosMetaData.count;
            totalMedia += taskList.audiosMetaData.count;
            totalBytes += taskList.audiosMetaData.bytes;
            mediaBytes += taskList.audiosMetaData.bytes;
        }
        if (taskList.getTaskListToProcess().audiosMetaData != null) {
            totalItems += taskList.getTaskListToProcess().audiosMetaData.count;
            totalBytes += taskList.getTaskListToProcess().audiosMetaData.bytes;
        }
        if (taskList.videosMetaData != null) {
            totalItems += taskList.videosMetaData.count;
            totalMedia += taskList.videosMetaData.count;
            totalBytes += taskList.videosMetaData.bytes;
            mediaBytes += taskList.videosMetaData.bytes;
        }
        if (taskList.getTaskListToProcess().videosMetaData != null) {
            totalItems += taskList.getTaskListToProcess().videosMetaData.count;
            totalBytes += taskList.getTaskListToProcess().videosMetaData.bytes;
        }

        // The fresh Progress replaces any totals from an earlier run before the tracker starts,
        // and the upload steps then receive this same object.
        this.totalStatistics = new Progress(totalItems, totalMedia, totalBytes, mediaBytes);
        progressTracker.start(this.totalStatistics);
    }

    /**
     * Seeds per-type statistics from the task list's media sections. The first and third
     * constructor arguments come from count and bytes, and all others are zero; a missing section
     * gets ItemStatistics.empty(). Each upload step later overwrites its own entry.
     */
    private void computeMediaStatistics(Backup currentBackup) {
        this.mediaStatistics = new MediaStatistics();
        mediaStatistics.images = currentBackup.imagesMetaData != null
                ? new ItemStatistics(currentBackup.imagesMetaData.count, 0, currentBackup.imagesMetaData.bytes, 0L, 0, 0L)
                : ItemStatistics.empty();
        mediaStatistics.audios = currentBackup.audiosMetaData != null
                ? new ItemStatistics(currentBackup.audiosMetaData.count, 0, currentBackup.audiosMetaData.bytes, 0L, 0, 0L)
                : ItemStatistics.empty();
        mediaStatistics.videos = currentBackup.videosMetaData != null
                ? new ItemStatistics(currentBackup.videosMetaData.count, 0, currentBackup.videosMetaData.bytes, 0L, 0, 0L)
                : ItemStatistics.empty();
    }

    /**
     * A recorded finishDate is the only sign used to tell that a remote backup run completed.
     */
    private boolean isFinished(Backup remoteBackup) {
        return remoteBackup.finishDate != null;
    }

    /**
     * Both the section and its item list must be non-null before the items can be iterated.
     */
    private boolean hasItems(MediaMetaData mediaMetaData) {
        return mediaMetaData != null && mediaMetaData.items != null;
    }



    /**
     * Runs on the executor. It builds a collector bound to the device context and executor, lets
     * mediaCopier fill it with items of the given type, and resolves with the collector itself.
     */
    private void collectMediaItemsInto(Executor executor, MediaType mediaType, Deferred promiseResolver, CancelToken callback) {
        var mediaItemCollector = new AsyncMediaItemCollector(deviceInfo.getContext(), executor);
        mediaCopier.collectMediaItems(mediaItemCollector, mediaType);
        promiseResolver.resolve(mediaItemCollector);
    }

    /**
     * The three static setters serve as listeners, so each media collection result lands on the
     * local backup when it arrives.
     */
    private static void setImagesMetaData(Backup previewBackup, MediaMetaData imagesMetaData) {
        previewBackup.imagesMetaData = imagesMetaData;
    }

    private static void setVideosMetaData(Backup previewBackup, MediaMetaData videosMetaData) {
        previewBackup.videosMetaData = videosMetaData;
    }

    private static void setAudiosMetaData(Backup previewBackup, MediaMetaData audiosMetaData) {
        previewBackup.audiosMetaData = audiosMetaData;
    }

    /**
     * Discards the joined results of the media collections, so the joined promise carries true
     * once all three are done.
     */
    private static Boolean alwaysTrue(Object[] objects) {
        return true;
    }

    /**
     * Removes media from the task list that the latest backup already holds under any of its hash
     * versions. The versions are read once and shared by all three types, which are handled in the
     * order audios, images, videos.
     */
    private Backup deduplicateBackup(Backup backup, Backup latestBackup) throws IOException {
        var versions = latestBackup.versionsOfMediaItems();
        backup.audiosMetaData = deduplicate(backup.audiosMetaData, latestBackup.audiosMetaData, versions).getPrevious();
        backup.imagesMetaData = deduplicate(backup.imagesMetaData, latestBackup.imagesMetaData, versions).getPrevious();
        backup.videosMetaData = deduplicate(backup.videosMetaData, latestBackup.videosMetaData, versions).getPrevious();

        return backup;
    }

    /**
     * Uploads the audio items still to process, together with the task list's full audio section.
     * An error Result becomes a failed promise. On success the returned ItemStatistics replaces
     * the audio entry and the chain resolves with null so the next step can run.
     */
    private Promise uploadAudios(Backup currentBackup, CancelToken callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().audiosMetaData, currentBackup.audiosMetaData,
                        "audios", "audios.json", totalStatistics, callback)
                .then(new Chain<Result, Promise>() {
                    @Override
                    public Promise chain(Result e) {
                        if (e.isError()) {
                            return PromiseUtils.fail(e.getError());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Audios finished: " + e.toString());
                            mediaStatistics.audios = (ItemStatistics) e.getSuccess();
                            return PromiseUtils.done(null, callback);
                        }
                    }
                });
    }

    /**
     * Same pattern as the media uploads, but uses itemUploader with the Calendar item type, and
     * the result fills the calendars statistics entry.
     */
    private Promise uploadCalendars(Backup currentBackup, CancelToken callback) {
        return itemUploader.upload(currentBackup, currentBackup.getTaskListToProcess().calendarsMetaData, ItemsBackupService.ItemType.Calendar,
                "calendars.json", totalStatistics, callback).then(new Chain<Result, Promise>() {
            @Override
            public Promise chain(Result e) {
                if (e.isError()) {
                    return PromiseUtils.fail(e.getError());
                } else {
                    logger.logWithoutException(LogLevel.Info, "processing Calendars finished: " + e.toString());
                    mediaStatistics.calendars = (ItemStatistics) e.getSuccess();
                    return PromiseUtils.done(null, callback);
                }
            }
        });
    }

    /**
     * Contacts go through itemUploader with the Contact item type into contacts.json, and the
     * result fills the contacts statistics entry.
     */
    private Promise uploadContacts(Backup currentBackup, CancelToken callback) {
        return itemUploader.upload(currentBackup, currentBackup.getTaskListToProcess().contactsMetaData, ItemsBackupService.ItemType.Contact,
                "contacts.json", totalStatistics, callback).then(new Chain<Result, Promise>() {
            @Override
            public Promise chain(Result e) {
                if (e.isError()) {
                    return PromiseUtils.fail(e.getError());
                } else {
                    logger.logWithoutException(LogLevel.Info, "processing Contacts finished: " + e.toString());
                    mediaStatistics.contacts = (ItemStatistics) e.getSuccess();
                    return PromiseUtils.done(null, callback);
                }
            }
        });
    }

    /**
     * Image counterpart of uploadAudios, writing into the images directory and images.json.
     */
    private Promise uploadImages(Backup currentBackup, CancelToken callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().imagesMetaData, currentBackup.imagesMetaData,
                        "images", "images.json", totalStatistics, callback)
                .then(new Chain<Result, Promise>() {
                    @Override
                    public Promise chain(Result e) {
                        if (e.isError()) {
                            return PromiseUtils.fail(e.getError());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Images finished: " + e.toString());
                            mediaStatistics.images = (ItemStatistics) e.getSuccess();
                            return PromiseUtils.done(null, callback);
                        }
                    }
                });
    }

    /**
     * Video counterpart of uploadAudios, writing into the videos directory and videos.json.
     */
    private Promise uploadVideos(Backup currentBackup, CancelToken callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().videosMetaData, currentBackup.videosMetaData,
                        "videos", "videos.json", totalStatistics, callback)
                .then(new Chain<Result, Promise>() {
                    @Override
                    public Promise chain(Result e) {
                        if (e.isError()) {
                            return PromiseUtils.fail(e.getError());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Videos finished: " + e.toString());
                            mediaStatistics.videos = (ItemStatistics) e.getSuccess();
                            return PromiseUtils.done(null, callback);
                        }
                    }
                });
    }

    // Removes local items whose hash in any known version matches a remote fingerprint,
    // moving their additional Android paths over to the remote item.
    private MediaMetaDataPair deduplicate(MediaMetaData localMediaMetadata, MediaMetaData remoteMediaMetaData,
                                            Version[] versions) throws IOException {
        // If either section is null, nothing is compared and both are returned unchanged.
        if (localMediaMetadata != null && remoteMediaMetaData != null) {
            // An explicit iterator is used so items can be removed while looping without a
            // ConcurrentModificationException.
            var it = localMediaMetadata.items.iterator();
            while (it.hasNext()) {
                var localMediaItem = it.next();
                // One hash is computed per known version because the remote fingerprints may have
                // been made with any of them; versions that give a null hash are skipped.
                var currentFingerprints = new ArrayList<String>();
                for (var version : versions) {
                    var fingerprint = mediaItemIndex.getHashFromFile(localMediaItem.uri, localMediaItem.bytes, version);
                    if (fingerprint != null) {
                        currentFingerprints.add(fingerprint);
                    }
                }
                for (var remoteMediaItem : remoteMediaMetaData.items) {
                    if (currentFingerprints.contains(remoteMediaItem.fingerprint)) {
                        it.remove();
                        // Count and bytes are reduced together with the removal so the section's
                        // totals keep matching its item list.
                        localMediaMetadata.bytes -= localMediaItem.bytes;
                        localMediaMetadata.count--;
                        // Only paths the remote item lacks are moved over. For example, local
                        // paths [a, b] and remote paths [b] leave the remote with [b, a] and no
                        // duplicate entry.
                        if (!remoteMediaItem.androidPaths.containsAll(localMediaItem.androidPaths)) {
                            localMediaItem.androidPaths.removeAll(remoteMediaItem.androidPaths);
                            remoteMediaItem.androidPaths.addAll(localMediaItem.androidPaths);
                        }
                        // Stops at the first matching remote item, so a local item is removed and
                        // its paths moved at most once.
                        break;
                    }
                }
            }
        }
        return new MediaMetaDataPair(localMediaMetadata, remoteMediaMetaData);
    }

    /**
     * Returns the base class's backupName, which also serves as the remote directory and the zip
     * name.
     */
    @Override
    public String getName() {
        return backupName;
    }

    /**
     * Runs the upload phase for a task list from applySettings and resolves with the per-type
     * MediaStatistics. The statistics must be computed before the chain starts, because every
     * upload step reads totalStatistics and writes into mediaStatistics. The steps run strictly
     * one after another: directories, contacts, calendars, images, audios, videos, zip upload,
     * cleanup, remote zip delete and local zip delete.
     */
    @Override
    public Promise runBackup(Backup backup) {
        logger.logWithoutException(LogLevel.Info, "Backup process start");

        computeTaskStatistics(backup);
        computeMediaStatistics(backup);

        var createRootDirPromise = createBackupDirectories();
        // The cancel token of the first promise is shared by every later step, so cancelling it
        // reaches the whole run.
        var callback = createRootDirPromise.cancelToken();
        return createRootDirPromise.then(new Result.ChainPromise<Boolean, Void, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                return uploadContacts(backup, callback);
            }
        }).then(new Result.ChainPromise<Void, Void, Exception>() {
            @Override
            protected Promise success(Void output) {
                return uploadCalendars(backup, callback);
            }
        }).then(new Result.ChainPromise<Void, Void, Exception>() {
            @Override
            protected Promise success(Void output) {
                return uploadImages(backup, callback);
            }
        }).then(new Result.ChainPromise<Void, Void, Exception>() {
            @Override
            protected Promise success(Void output) {
                return uploadAudios(backup, callback);
            }
        }).then(new Result.ChainPromise<Void, Void, Exception>() {
            @Override
            protected Promise success(Void output) {
                return uploadVideos(backup, callback);
            }
        }).then(new Result.ChainPromise<Void, Void, Exception>() {
            @Override
            protected Promise success(Void output) {
                // finishDate is set before backup.json is written into the archive, so the
                // uploaded copy marks the backup as complete and the next preview will start a new
                // run.
                backup.finishDate = new Date();
                try {
                    // The zip is built at a local path named after backupName. The same path is
                    // deleted at the very end of the chain, after the remote copy has been
                    // removed.
                    Zip archive = zipFactory.generateZip(fileIO.getFilePath(backupName + ".zip"));
                    appendBackupJson(backup, archive);
                    return uploadZip(callback).then(new Chain<Result, Promise>() {
                        @Override
                        public Promise chain(Result e) {
                            if (e.isError()) {
                                return PromiseUtils.fail(e.getError());
                            }
                            // EvmeLixClient reports a failed upload or unzip as a false success
                            // result, not as an error.
                            if (!Boolean.TRUE.equals(e.getSuccess())) {
                                return PromiseUtils.fail(new Exception("Failed to upload backup.json"));
                            }
                            return PromiseUtils.done(null);
                        }
                    });
                } catch (IOException e) {
                    return PromiseUtils.fail(e);
                }
            }
        }).then(new Result.ChainPromise<Void, Boolean, Exception>() {
            @Override
            protected Promise success(Void output) {
                // Cleanup runs only after the zip has been uploaded and reported as successful.
                return mediaFileStore.cleanup(backup);
            }
        }).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                // Removes the uploaded zip from remote storage.
                return uploader.deleteFile(PathUtils.createRemoteZipFullName(backupName));
            }
        }).then(new Result.ChainPromise<Boolean, MediaStatistics, Exception>() {
            @Override
            protected Promise success(Boolean output) {
                // A local delete failure is only logged, so the run still resolves with the
                // collected statistics.
                deleteLocalFile(fileIO.getFilePath(backupName + ".zip"));
                return PromiseUtils.done(mediaStatistics);
            }
        });
    }

    /**
     * Runs the preview phase. It collects local data according to settings, and at the same time
     * unzips the remote archive. It then downloads the remote backup, calculates the delta, and
     * attaches the device model name to the resulting task list.
     */
    @Override
    public Promise applySettings(BackupSettings settings) {
        logger.logWithoutException(LogLevel.Info, "Backup Preview start");
        // A new backup dated now that receives whatever is collected from the device below; types
        // that are switched off stay null.
        var localBackup = new Backup(new Date());
        // Contacts and calendars are read synchronously. A failure returns a failed promise before
        // any media collection or remote unzip has started.
        if (settings.contacts) {
            try {
                localBackup.contactsMetaData = contactsProvider.createMetaData();
            } catch (ContactException e) {
                return PromiseUtils.fail(new Exception(e));
            }
        }

        if (settings.calendars) {
            try {
                localBackup.calendarsMetaData = calendarRestorer.getMetaData();
            } catch (CalendarException e) {
                return PromiseUtils.fail(new Exception(e));
            }
        }

        // The pool has one thread per available processor and is shared by all three media
        // collections.
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        // The three media types are collected concurrently. Each listener writes its result onto
        // localBackup, and the joined promise only signals that all three are done.
        var mediaMetaData = Promise.all(
                collectMediaMetaDataIfEnabled(settings.images, executor, MediaType.IMAGE,
                        value -> setImagesMetaData(localBackup, value)),
                collectMediaMetaDataIfEnabled(settings.videos, executor, MediaType.VIDEO,
                        value -> setVideosMetaData(localBackup, value)),
                collectMediaMetaDataIfEnabled(settings.audios, executor, MediaType.AUDIO,
                        value -> setAudiosMetaData(localBackup, value))
        ).then((Map<Object[], Boolean>) objects -> {
            // The pool is shut down here, after the join, so threads are not kept alive once
            // collection has finished.
            executor.shutdown();
            return alwaysTrue(objects);
        });

        // The remote zip is unzipped into the backup directory alongside the local collection. Its
        // cancel token is reused for the downloads that follow.
        var uploadPromise = uploader.unzipRemote(PathUtils.createRemoteZipFullName(backupName), backupName);
        var downloadCallback = uploadPromise.cancelToken();
        // The results of both joined promises are ignored; this step only waits until collection
        // and unzip are both done before downloading.
        return ((Promise) Promise.all(mediaMetaData, uploadPromise)).then(new Chain<Object[], Promise>() {
            @Override
            public Promise chain(Object[] e) {
                return downloadRemoteBackup(downloadCallback);
            }
        }).then(new Result.ChainPromise<Backup, Backup, Exception>() {
            @Override
            protected Promise success(Backup output) {
                // By this point localBackup has been filled by the collection listeners, so the
                // delta sees the device's current data.
                return calculatePreviewDelta(output, settings, localBackup);
            }
        }).then(new Chain<Result, Promise>() {
            @Override
            public Promise chain(Result e) {
                // The model name is looked up only after the delta is done. mergeDeviceName then
                // puts it into the task list or passes on whichever error came first.
                return ((Promise) BackupService.this.settings.getModelName()).then(new Map<Result, Result>() {
                    @Override
                    public Result map(Result deviceNameResult) {
                        return mergeDeviceName(deviceNameResult, e);
                    }
                });
            }
        });
    }
}
