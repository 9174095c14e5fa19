/*
 * Shared base for the backup services: it holds their collaborators, writes entries and
 * backup.json into a local ZIP named after the device UID, reports progress, and uploads that ZIP
 * before asking the remote side to unpack it. Subclasses build the archive with appendEntry and
 * appendBackupJson, then call uploadZip, whose promise resolves to whether both the upload and the
 * remote unzip succeeded.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import app.backup15.LogLevel;
import mediastore.MediaStoreAccess;
import app.report.Progress;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import backup.storage.EvmeLixApi;
import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.io.IOException;
import java.util.Date;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Result;

abstract class BaseBackupService {
    IDeviceService settings;
    EvmeLixApi uploader;
    MediaStoreAccess progressTracker;
    IFileIOService fileIO;
    IZipService zipFactory;
    ICachingService mediaItemIndex;
    IDuplicateCollector progressCounter;
    String backupName;
    Logger2 logger;

    protected BaseBackupService(IDeviceService settings, EvmeLixApi uploader, MediaStoreAccess progressTracker, IFileIOService fileIO, IZipService zipFactory, ICachingService mediaItemIndex, IDuplicateCollector progressCounter, Logger2 logger) {
        this.settings = settings;
        this.uploader = uploader;
        this.progressTracker = progressTracker;
        this.fileIO = fileIO;
        this.zipFactory = zipFactory;
        this.mediaItemIndex = mediaItemIndex;
        this.logger = logger;
        // The device UID names both the local archive (UID.zip) and the remote unzip target, so
        // every subclass writes to and uploads the same file path.
        backupName = settings.getUID();
        this.progressCounter = progressCounter;
    }

    protected void appendBackupJson(Backup backup, Zip archiveOutput) throws IOException {
        try {
            // Stamped before writing so the archived backup.json carries the time it was written.
            backup.modificationDate = new Date();
            zipFactory.append(archiveOutput, backup, "backup.json", true);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending backup.json to ZIP", e);
            throw e;
        }
    }

    protected void appendEntry(Object value, String name, Zip archiveOutput) throws IOException {
        try {
            zipFactory.append(archiveOutput, value, name, false);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending " + name + " to ZIP", e);
            throw e;
        }
    }

    /**
     * Adds to the caller's Progress in place, hands the tracker a new Progress built from it, and
     * returns the same object so callers can store it back.
     */
    protected Progress reportProgress(long bytes, int uploadedCount, Progress progress) {
        progress.add(uploadedCount, bytes);
        progressTracker.track(new Progress(progress));
        return progress;
    }

    protected Promise uploadZip(CancelToken callback) {
        // Both paths derive from backupName, so each upload sends whatever the subclass last
        // generated at that local path.
        String localZipFilePath = this.fileIO.getFilePath(backupName + ".zip");
        String remoteZipFilePath = PathUtils.createRemoteZipFullName(backupName);
            return this.uploader.uploadFile(localZipFilePath, remoteZipFilePath, callback)
                    .then(new Result.ChainPromise() {
                        @Override
                        protected Promise success(Object value) {
                            return onUploadResult((Boolean) value);
                        }

                        // A false upload resets the duplicate counter and resolves FALSE; a true
                        // one resolves with the promise from the remote unzip into the backupName
                        // folder.
                        protected Promise onUploadResult(Boolean uploaded) {
                            if (uploaded) {
                                return uploader.unzipRemote(remoteZipFilePath, backupName);
                            }
                            progressCounter.reset();
                            return PromiseUtils.done(Boolean.FALSE);
                        }
                    });
    }
}
