package de.belnonex.backupsdk.Backup.Services.Backup;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import settings.BackupSettingsStore;

import calendar.CalendarRestorer;

import callbacks.Callback;
import callbacks.MapCallback;

import mediafiles.MediaFileStore;

import async.Async;

import contacts.ContactsProvider;

import config.BackupConfig;

import host.HostAdapter;

import mediaaccess.MediaStoreAccess;

import archive.ArchiveWriter;
import archive.ArchiveOutput;

import app.report.ItemStatistics;
import app.report.MediaStatistics;
import app.report.Progress;

import de.belnonex.backupsdk.Utils.PathUtils;
import util.Promises;

import app.backup.media.MediaCopier;
import app.backup.media.MediaLocationProvider;

import storage.CloudStorage;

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
import me.tatarka.ipromise.d_2;
import me.tatarka.ipromise.f_2;
import me.tatarka.ipromise.g_2;

public class BackupService extends BaseBackupService implements BackupOperations {


    Progress totalStatistics;
    private MediaStatistics mediaStatistics;
    private ContactsProvider contactsProvider;
    private CalendarRestorer calendarRestorer;
    private MediaCopier mediaCopier;
    private MediaFileStore mediaFileStore;
    private MediaLocationProvider mediaLocationProvider;
    private BackupContext deviceInfo;
    private ItemsBackup itemUploader;
    private MediaBackup mediaUploader;

    public BackupService(BackupConfig settings,
                         IFileIOService fileIO,
                         CloudStorage uploader,
                         ContactsProvider contactsProvider,
                         CalendarRestorer calendarRestorer,
                         MediaCopier mediaCopier,
                         MediaStoreAccess mediaStoreAccess,
                         MediaFileStore mediaFileStore,
                         MediaLocationProvider mediaLocationProvider,
                         ArchiveWriter zipFactory,
                         BackupContext deviceInfo,
                         ItemsBackup itemUploader,
                         MediaBackup mediaUploader,
                         BackupSettingsStore backupSettingsStore,
                         HostAdapter hostAdapter,
                         Logger2 logger) {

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

    private Promise collectMediaItems(Executor executor, MediaType mediaType) {
        return Async.create(executor, (promiseResolver, callback) -> collectMediaItemsInto(executor, mediaType, promiseResolver, callback));
    }

    private BackupPreviewInfo buildPreviewInfo(Backup remoteBackup, Backup localBackup, BackupSettings backupOptions) {

        var builder = new BackupPreviewInfoBuilder();

        if (remoteBackup.contactsMetaData != null) {
            builder.contactsToBackup(remoteBackup.contactsMetaData.subtract(localBackup.contactsMetaData));
        }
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

    private Promise createBackupDirectories() {
        return uploader.createDirectory(backupName).B(new g_2.b_2<Boolean, Boolean>() {
            @Override
            protected Promise d(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "images"));
                } else {
                    return Promises.rejected(new Exception("Failed to create backup root directory"));
                }
            }
        }).B(new g_2.b_2<Boolean, Boolean>() {
            @Override
            protected Promise d(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "audios"));
                } else {
                    return Promises.rejected(new Exception("Failed to create backup image directory"));
                }
            }
        }).B(new g_2.b_2<Boolean, Boolean>() {
            @Override
            protected Promise d(Boolean output) {
                if (output) {
                    return uploader.createDirectory(PathUtils.combine(backupName, "videos"));
                } else {
                    return Promises.rejected(new Exception("Failed to create backup audio directory"));
                }
            }
        }).B(new g_2.b_2<Boolean, Boolean>() {
            @Override
            protected Promise d(Boolean output) {
                if (output) {
                    return new d_2().c(g_2.f(true)).b();
                } else {
                    return Promises.rejected(new Exception("Failed to create backup video directory"));
                }
            }
        });
    }

    private void deleteLocalFile(String path) {
        try {
            fileIO.delete(path);
        } catch (FileIOServiceException e) {
            logger.log(LogLevel.Debug, "Failed to delete file on path: " + path, e);
            e.printStackTrace();
        }
    }

    private Backup mergeOrIntersect(Backup remoteBackup, BackupSettings options, Backup localBackup) {
        return options.keepDeletedItems
                ? localBackup.mergeMetaData(remoteBackup)
                : localBackup.intersect(remoteBackup);
    }

    private Promise calculatePreviewDelta(Backup remoteBackup, BackupSettings options, Backup localBackup) {
        logger.logWithoutException(LogLevel.Info, "calculating Backup-delta for preview");
        var current = new Date();
        var taskList = mergeOrIntersect(remoteBackup, options, localBackup);
        var localTaskListClone = localBackup.createTaskList(remoteBackup, options.keepDeletedItems);

        Backup deduplicated;
        try {
            deduplicated = deduplicateBackup(localTaskListClone, remoteBackup);
        } catch (Exception e) {
            return Promises.rejected(e);
        }

        mediaItemIndex.clear();
        if (hasItems(remoteBackup.imagesMetaData)) {
            for (var item : remoteBackup.imagesMetaData.items) {
                mediaItemIndex.put(item.fingerprint, item);
            }
        }
        if (hasItems(remoteBackup.videosMetaData)) {
            for (var item : remoteBackup.videosMetaData.items) {
                mediaItemIndex.put(item.fingerprint, item);
            }
        }
        if (hasItems(remoteBackup.audiosMetaData)) {
            for (var item : remoteBackup.audiosMetaData.items) {
                mediaItemIndex.put(item.fingerprint, item);
            }
        }

        if (isFinished(remoteBackup)) {
            remoteBackup.startDate = current;
            taskList.finishDate = null;
        }

        taskList.startDate = remoteBackup.startDate;
        taskList.modificationDate = current;
        taskList.setTaskListToProcess(deduplicated);
        taskList.previewInfo = buildPreviewInfo(localBackup, remoteBackup, options);
        taskList.name = options.name;
        taskList.deviceID = backupName;
        taskList.deviceType = deviceInfo.getDeviceType();
        var itemsCount =
                (deduplicated.contactsMetaData != null ? 1 : 0) +
                        (deduplicated.calendarsMetaData != null ? 1 : 0) +
                        (deduplicated.imagesMetaData != null ? deduplicated.imagesMetaData.count : 0) +
                        (deduplicated.videosMetaData != null ? deduplicated.videosMetaData.count : 0);

        logger.logWithoutException(LogLevel.Info, "finished calculating Backup-delta(~" + itemsCount + " files will be backupped)");
        return Promises.resolved(taskList);
    }

    private Promise collectMediaMetaData(Executor executor, MediaType mediaType, me.tatarka.ipromise.e_2<MediaMetaData> callback) {
        return collectMediaItems(executor, mediaType)
                .B(result -> ((AsyncMediaItemCollector) result).getItems())
                .C(items -> new MediaMetaData((List<MediaItem>) items))
                .s(callback);
    }

    private Promise collectMediaMetaDataIfEnabled(boolean isEnabled, Executor executor, MediaType mediaType,
                                                  me.tatarka.ipromise.e_2<MediaMetaData> callback) {
        return isEnabled
                ? collectMediaMetaData(executor, mediaType, callback)
                : new d_2()
                .d(new MediaMetaData(Collections.emptyList()))
                .b();
    }

    private Promise downloadRemoteBackup(me.tatarka.ipromise.b_2 callback) {
        logger.logWithoutException(LogLevel.Verbose, "downloading remote backup for " + backupName);
        return uploader.downloadFile(PathUtils.combine(backupName, "backup.json"), callback).B(new g_2.a_2<String, Backup>() {
            @Override
            protected Promise d(String output) {
                try (var reader = fileIO.read(output, true)) {
                    var remoteBackup = Backup.deserialize(reader);
                    fileIO.delete(output);
                    logger.logWithoutException(LogLevel.Info, "successfully downloaded remote backup for " + backupName);
                    return Promises.resolvedWith(remoteBackup, callback);
                } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                    return Promises.rejected(new Exception(new BackupCorruptException("backup.json is corrupt", e)));
                }
            }

            @Override
            protected Promise c(Exception ex) {
                logger.logWithoutException(LogLevel.Warning, "failed downloading remote backup for " + backupName);
                if (ex instanceof RemoteFileNotExistsException) {
                    return Promises.resolvedWith(new Backup(new Date()), callback);
                } else {
                    logger.log(LogLevel.Error, "error during Backup Preview", ex);
                    return Promises.rejected(ex);
                }
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                if (output.contactsMetaData != null && output.contactsMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "contacts.json"), callback).B(new g_2.b_2<String, Backup>() {
                        @Override
                        protected Promise d(String path) {
                            try (var reader = fileIO.read(path)) {
                                ItemsMetaData<Contact> deserialized = JsonUtils.deserialize(new TypeToken<ItemsMetaData<Contact>>() {}.getType(), reader);
                                output.contactsMetaData = new ItemsMetaData<Contact>(deserialized.items, Contact.class);
                                return Promises.resolvedWith(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return Promises.rejected(new Exception(new BackupCorruptException("contacts.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if(output.contactsMetaData != null && output.contactsMetaData.count == 0 && output.contactsMetaData.items == null) {
                    output.contactsMetaData = new ItemsMetaData<Contact>(
                            new ArrayList<Contact>(), Contact.class);
                }
                return Promises.resolvedWith(output, callback);
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                if (output.calendarsMetaData != null && output.calendarsMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "calendars.json"), callback).B(new g_2.b_2<String, Backup>() {
                        @Override
                        protected Promise d(String path) {
                            try (var reader = fileIO.read(path)) {
                                ItemsMetaData<CalendarEntry> deserialized = JsonUtils.deserialize(new TypeToken<ItemsMetaData<CalendarEntry>>() {}.getType(), reader);
                                output.calendarsMetaData = new ItemsMetaData<CalendarEntry>(deserialized.items, CalendarEntry.class);
                                return Promises.resolvedWith(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return Promises.rejected(new Exception(new BackupCorruptException("calendars.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if(output.calendarsMetaData != null && output.calendarsMetaData.count == 0 && output.calendarsMetaData.items == null) {
                    output.calendarsMetaData = new ItemsMetaData<CalendarEntry>(
                            new ArrayList<CalendarEntry>(), CalendarEntry.class);
                }
                return Promises.resolvedWith(output, callback);
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                if (output.imagesMetaData != null && output.imagesMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "images.json"), callback).B(new g_2.b_2<String, Backup>() {
                        @Override
                        protected Promise d(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.imagesMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return Promises.resolvedWith(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return Promises.rejected(new Exception(new BackupCorruptException("image.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.imagesMetaData != null && output.imagesMetaData.count == 0) {
                    output.imagesMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return Promises.resolvedWith(output, callback);
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                if (output.audiosMetaData != null && output.audiosMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "audios.json"), callback).B(new g_2.b_2<String, Backup>() {
                        @Override
                        protected Promise d(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.audiosMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return Promises.resolvedWith(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return Promises.rejected(new Exception(new BackupCorruptException("audio.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.audiosMetaData != null && output.audiosMetaData.count == 0) {
                    output.audiosMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return Promises.resolvedWith(output, callback);
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                if (output.videosMetaData != null && output.videosMetaData.count > 0) {
                    return uploader.downloadFile(PathUtils.combine(backupName, "videos.json"), callback).B(new g_2.b_2<String, Backup>() {
                        @Override
                        protected Promise d(String path) {
                            try (var reader = fileIO.read(path)) {
                                output.videosMetaData = MediaMetaData.deserialize(reader, mediaLocationProvider);
                                return Promises.resolvedWith(output, callback);
                            } catch (FileIOServiceException | JsonSyntaxException | IOException e) {
                                return Promises.rejected(new Exception(new BackupCorruptException("video.json is corrupt", e)));
                            } finally {
                                deleteLocalFile(path);
                            }
                        }
                    });
                } else if (output.videosMetaData != null && output.videosMetaData.count == 0) {
                    output.videosMetaData = new MediaMetaData(new ArrayList<MediaItem>());
                }
                return Promises.resolvedWith(output, callback);
            }
        });
    }

    private g_2 mergeDeviceName(g_2 deviceNameResult, g_2 backupResult) {
        if (deviceNameResult.d()) {
            return g_2.a(deviceNameResult.b());
        } else if (backupResult.d()) {
            return g_2.a(backupResult.b());
        } else {
            var backup = (Backup) backupResult.c();
            backup.deviceName = (String) deviceNameResult.c();
            return backupResult;
        }
    }

    private void computeTaskStatistics(Backup taskList) {
        int totalItems = 0;
        int totalMedia = 0;
        long totalBytes = 0L;
        long mediaBytes = 0L;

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

        this.totalStatistics = new Progress(totalItems, totalMedia, totalBytes, mediaBytes);
        progressTracker.start(this.totalStatistics);
    }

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

    private boolean isFinished(Backup remoteBackup) {
        return remoteBackup.finishDate != null;
    }

    private boolean hasItems(MediaMetaData mediaMetaData) {
        return mediaMetaData != null && mediaMetaData.items != null;
    }



    private void collectMediaItemsInto(Executor executor, MediaType mediaType, d_2 promiseResolver, me.tatarka.ipromise.b_2 callback) {
        var mediaItemCollector = new AsyncMediaItemCollector(deviceInfo.getContext(), executor);
        mediaCopier.collectMediaItems(mediaItemCollector, mediaType);
        promiseResolver.d(mediaItemCollector);
    }

    private static void setImagesMetaData(Backup previewBackup, MediaMetaData imagesMetaData) {
        previewBackup.imagesMetaData = imagesMetaData;
    }

    private static void setVideosMetaData(Backup previewBackup, MediaMetaData videosMetaData) {
        previewBackup.videosMetaData = videosMetaData;
    }

    private static void setAudiosMetaData(Backup previewBackup, MediaMetaData audiosMetaData) {
        previewBackup.audiosMetaData = audiosMetaData;
    }

    private static Boolean alwaysTrue(Object[] objects) {
        return true;
    }

    private Backup deduplicateBackup(Backup backup, Backup latestBackup) throws IOException {
        var versions = latestBackup.versionsOfMediaItems();
        backup.audiosMetaData = deduplicate(backup.audiosMetaData, latestBackup.audiosMetaData, versions).getCurrent();
        backup.imagesMetaData = deduplicate(backup.imagesMetaData, latestBackup.imagesMetaData, versions).getCurrent();
        backup.videosMetaData = deduplicate(backup.videosMetaData, latestBackup.videosMetaData, versions).getCurrent();

        return backup;
    }

    private Promise uploadAudios(Backup currentBackup, me.tatarka.ipromise.b_2 callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().audiosMetaData, currentBackup.audiosMetaData,
                        "audios", "audios.json", totalStatistics, callback)
                .B(new Callback<g_2, Promise>() {
                    @Override
                    public Promise handle(g_2 e) {
                        if (e.d()) {
                            return Promises.rejected(e.b());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Audios finished: " + e.toString());
                            mediaStatistics.audios = (ItemStatistics) e.c();
                            return Promises.resolvedWith(null, callback);
                        }
                    }
                });
    }

    private Promise uploadCalendars(Backup currentBackup, me.tatarka.ipromise.b_2 callback) {
        return itemUploader.backupItems(currentBackup, currentBackup.getTaskListToProcess().calendarsMetaData, ItemsBackupService.ItemType.Calendar,
                "calendars.json", totalStatistics, callback).B(new Callback<g_2, Promise>() {
            @Override
            public Promise handle(g_2 e) {
                if (e.d()) {
                    return Promises.rejected(e.b());
                } else {
                    logger.logWithoutException(LogLevel.Info, "processing Calendars finished: " + e.toString());
                    mediaStatistics.calendars = (ItemStatistics) e.c();
                    return Promises.resolvedWith(null, callback);
                }
            }
        });
    }

    private Promise uploadContacts(Backup currentBackup, me.tatarka.ipromise.b_2 callback) {
        return itemUploader.backupItems(currentBackup, currentBackup.getTaskListToProcess().contactsMetaData, ItemsBackupService.ItemType.Contact,
                "contacts.json", totalStatistics, callback).B(new Callback<g_2, Promise>() {
            @Override
            public Promise handle(g_2 e) {
                if (e.d()) {
                    return Promises.rejected(e.b());
                } else {
                    logger.logWithoutException(LogLevel.Info, "processing Contacts finished: " + e.toString());
                    mediaStatistics.contacts = (ItemStatistics) e.c();
                    return Promises.resolvedWith(null, callback);
                }
            }
        });
    }

    private Promise uploadImages(Backup currentBackup, me.tatarka.ipromise.b_2 callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().imagesMetaData, currentBackup.imagesMetaData,
                        "images", "images.json", totalStatistics, callback)
                .B(new Callback<g_2, Promise>() {
                    @Override
                    public Promise handle(g_2 e) {
                        if (e.d()) {
                            return Promises.rejected(e.b());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Images finished: " + e.toString());
                            mediaStatistics.images = (ItemStatistics) e.c();
                            return Promises.resolvedWith(null, callback);
                        }
                    }
                });
    }

    private Promise uploadVideos(Backup currentBackup, me.tatarka.ipromise.b_2 callback) {
        return mediaUploader.backupMedia(currentBackup, currentBackup.getTaskListToProcess().videosMetaData, currentBackup.videosMetaData,
                        "videos", "videos.json", totalStatistics, callback)
                .B(new Callback<g_2, Promise>() {
                    @Override
                    public Promise handle(g_2 e) {
                        if (e.d()) {
                            return Promises.rejected(e.b());
                        } else {
                            logger.logWithoutException(LogLevel.Info, "processing Videos finished: " + e.toString());
                            mediaStatistics.videos = (ItemStatistics) e.c();
                            return Promises.resolvedWith(null, callback);
                        }
                    }
                });
    }

    // Removes local items whose hash in any known version matches a remote fingerprint,
    // moving their additional Android paths over to the remote item.
    private DeduplicationResult deduplicate(MediaMetaData localMediaMetadata, MediaMetaData remoteMediaMetaData,
                                            Version[] versions) throws IOException {
        if (localMediaMetadata != null && remoteMediaMetaData != null) {
            var it = localMediaMetadata.items.iterator();
            while (it.hasNext()) {
                var localMediaItem = it.next();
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
                        localMediaMetadata.bytes -= localMediaItem.bytes;
                        localMediaMetadata.count--;
                        if (!remoteMediaItem.androidPaths.containsAll(localMediaItem.androidPaths)) {
                            localMediaItem.androidPaths.removeAll(remoteMediaItem.androidPaths);
                            remoteMediaItem.androidPaths.addAll(localMediaItem.androidPaths);
                        }
                        break;
                    }
                }
            }
        }
        return new DeduplicationResult(localMediaMetadata, remoteMediaMetaData);
    }

    @Override
    public String getName() {
        return backupName;
    }

    @Override
    public Promise runBackup(Backup backup) {
        logger.logWithoutException(LogLevel.Info, "Backup process start");

        computeTaskStatistics(backup);
        computeMediaStatistics(backup);

        var createRootDirPromise = createBackupDirectories();
        var callback = createRootDirPromise.k();
        return createRootDirPromise.B(new g_2.b_2<Boolean, Void>() {
            @Override
            protected Promise d(Boolean output) {
                return uploadContacts(backup, callback);
            }
        }).B(new g_2.b_2<Void, Void>() {
            @Override
            protected Promise d(Void output) {
                return uploadCalendars(backup, callback);
            }
        }).B(new g_2.b_2<Void, Void>() {
            @Override
            protected Promise d(Void output) {
                return uploadImages(backup, callback);
            }
        }).B(new g_2.b_2<Void, Void>() {
            @Override
            protected Promise d(Void output) {
                return uploadAudios(backup, callback);
            }
        }).B(new g_2.b_2<Void, Void>() {
            @Override
            protected Promise d(Void output) {
                return uploadVideos(backup, callback);
            }
        }).B(new g_2.b_2<Void, Void>() {
            @Override
            protected Promise d(Void output) {
                backup.finishDate = new Date();
                try {
                    ArchiveOutput archive = zipFactory.create(fileIO.getFilePath(backupName + ".zip"));
                    appendBackupJson(backup, archive);
                    return uploadZip(callback).B(new Callback<g_2, Void>() {
                        @Override
                        public Promise handle(g_2 e) {
                            return Promises.resolved(null);
                        }
                    });
                } catch (IOException e) {
                    return Promises.resolved(null);
                }
            }
        }).B(new g_2.b_2<Void, Boolean>() {
            @Override
            protected Promise d(Void output) {
                return mediaFileStore.save(backup);
            }
        }).B(new g_2.b_2<Boolean, Boolean>() {
            @Override
            protected Promise d(Boolean output) {
                return uploader.deleteFile(PathUtils.createRemoteZipFullName(backupName));
            }
        }).B(new g_2.b_2<Boolean, MediaStatistics>() {
            @Override
            protected Promise d(Boolean output) {
                deleteLocalFile(fileIO.getFilePath(backupName + ".zip"));
                return Promises.resolved(mediaStatistics);
            }
        });
    }

    @Override
    public Promise applySettings(BackupSettings settings) {
        logger.logWithoutException(LogLevel.Info, "Backup Preview start");
        var localBackup = new Backup(new Date());
        if (settings.contacts) {
            try {
                localBackup.contactsMetaData = contactsProvider.readContacts();
            } catch (ContactException e) {
                return Promises.rejected(new Exception(e));
            }
        }

        if (settings.calendars) {
            try {
                localBackup.calendarsMetaData = calendarRestorer.readCalendars();
            } catch (CalendarException e) {
                return Promises.rejected(new Exception(e));
            }
        }

        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        var mediaMetaData = Promise.j(
                collectMediaMetaDataIfEnabled(settings.images, executor, MediaType.IMAGE,
                        value -> setImagesMetaData(localBackup, value)),
                collectMediaMetaDataIfEnabled(settings.videos, executor, MediaType.VIDEO,
                        value -> setVideosMetaData(localBackup, value)),
                collectMediaMetaDataIfEnabled(settings.audios, executor, MediaType.AUDIO,
                        value -> setAudiosMetaData(localBackup, value))
        ).C(BackupService::alwaysTrue);

        var uploadPromise = uploader.unzipRemote(PathUtils.createRemoteZipFullName(backupName), backupName);
        var downloadCallback = uploadPromise.k();
        return mediaMetaData.f(uploadPromise).B(new Callback<f_2, Backup>() {
            @Override
            public Promise<Backup, ?> handle(f_2 e) {
                return downloadRemoteBackup(downloadCallback);
            }
        }).B(new g_2.b_2<Backup, Backup>() {
            @Override
            protected Promise d(Backup output) {
                return calculatePreviewDelta(output, settings, localBackup);
            }
        }).B(new Callback<g_2, Backup>() {
            @Override
            public Promise handle(g_2 e) {
                var data = e;
                return backupConfig.getDeviceName().C(new MapCallback<g_2, g_2>() {
                    @Override
                    public g_2 handle(g_2 deviceNameResult) {
                        return mergeDeviceName(deviceNameResult, data);
                    }
                });
            }
        });
    }
}
