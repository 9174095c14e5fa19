/*
 * Backs up contact or calendar metadata: it writes the new ItemsMetaData entry and backup.json
 * into the device ZIP, uploads it, and resolves with ItemStatistics for the upload. The backup
 * object is updated before backup.json is written, so the archive carries the new metadata; if the
 * upload or remote unzip fails, or the ZIP can't be built, the earlier metadata is put back.
 * Progress advances by one item and the metadata's bytes whatever the outcome.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import me.tatarka.ipromise.func.Chain;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import app.backup15.LogLevel;
import mediastore.MediaStoreAccess;
import app.report.ItemStatistics;
import app.report.Progress;
import backup.storage.EvmeLixApi;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.io.IOException;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Result;

public class ItemsBackupService extends BaseBackupService implements ItemUploader {
    long uploadedBytes = 0;
    int uploadedCount = 0;

    public enum ItemType {
        Contact,
        Calendar
    }

    /**
     * Passes null for the caching service, since neither this class nor the base uses the media
     * item index on this path.
     */
    public ItemsBackupService(IDeviceService settings, EvmeLixApi uploader, MediaStoreAccess progressTracker, IFileIOService fileIO, IZipService zipFactory, IDuplicateCollector progressCounter, Logger2 logger) {
        super(settings, uploader, progressTracker, fileIO, zipFactory, null, progressCounter, logger);
    }

    @Override
    public Promise upload(Backup backup, ItemsMetaData itemsMetaData, ItemsBackupService.ItemType type, String name, Progress progress, CancelToken callback) {
        // One-slot array so the anonymous callback can assign the statistics it resolves with.
        final ItemStatistics[] itemStatistics = new ItemStatistics[1];
        // Without new metadata, only backup.json is uploaded; an upload error rejects, and any
        // other outcome, including an upload that resolved false, resolves null.
        if (itemsMetaData == null) {
            try {
                Zip archiveOutput = zipFactory.generateZip(fileIO.getFilePath(backupName + ".zip"));
                appendBackupJson(backup, archiveOutput);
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

        // Saved before the switch below overwrites it, so a failed upload or ZIP error can restore
        // it.
        ItemsMetaData previousMetaData = (type == ItemType.Contact) ? backup.contactsMetaData : backup.calendarsMetaData;
        Zip archiveOutput = null;
        try {
            archiveOutput = zipFactory.generateZip(fileIO.getFilePath(backupName + ".zip"));
            appendEntry(itemsMetaData, name, archiveOutput);

            // Must run before appendBackupJson, because the backup object is what gets written as
            // backup.json, so this copy is what the remote side receives.
            switch (type) {
                case Contact:
                    backup.contactsMetaData = new ItemsMetaData(itemsMetaData);
                    break;
                case Calendar:
                    backup.calendarsMetaData = new ItemsMetaData(itemsMetaData);
                    break;
            }

            appendBackupJson(backup, archiveOutput);
            logger.logWithoutException(LogLevel.Info, "uploading " + name.replace(".json", ""));
            return uploadZip(callback)
                    .then(new Chain() {
                        @Override
                        public Object chain(Object value) {
                            return handle((Result) value);
                        }

                        public Promise handle(Result result) {
                            // Progress counts one item and the metadata's bytes on success and
                            // failure alike.
                            reportProgress(itemsMetaData.bytes, 1, progress);
                            // Success needs both a resolved result and a true value, meaning the
                            // ZIP uploaded and the remote unzip reported true.
                            if (result.isSuccess() && (Boolean) result.getSuccess()) {
                                logger.logWithoutException(LogLevel.Info, "uploading " + name.replace(".json", "") + " finished");
                                // The metadata's count and bytes are recorded as uploaded; the
                                // last two values are the service's uploadedCount and
                                // uploadedBytes.
                                itemStatistics[0] = new ItemStatistics(itemsMetaData.count, 0, itemsMetaData.bytes, 0, uploadedCount, uploadedBytes);
                            } else {
                                // Rolls the backup back so the next backup.json written from this
                                // backup object holds the earlier metadata.
                                switch (type) {
                                    case Contact:
                                        backup.contactsMetaData = previousMetaData;
                                        break;
                                    case Calendar:
                                        backup.calendarsMetaData = previousMetaData;
                                        break;
                                }
                                // Same count and bytes, now recorded as failed.
                                itemStatistics[0] = new ItemStatistics(0, itemsMetaData.count, 0, itemsMetaData.bytes, uploadedCount, uploadedBytes);
                            }
                            return PromiseUtils.done(itemStatistics[0], callback);
                        }
                    });
        } catch (IOException ex) {
            // An archive error is reported like a failed upload, and the backup's previous
            // metadata is restored in case it was already replaced.
            switch (type) {
                case Contact:
                    backup.contactsMetaData = previousMetaData;
                    break;
                case Calendar:
                    backup.calendarsMetaData = previousMetaData;
                    break;
            }
            // Progress still advances here, as on the upload path, so the caller's totals stay in
            // step.
            reportProgress(itemsMetaData.bytes, 1, progress);
            itemStatistics[0] = new ItemStatistics(0, itemsMetaData.count, 0, itemsMetaData.bytes, uploadedCount, uploadedBytes);
            return PromiseUtils.done(itemStatistics[0], callback);
        }
    }
}
