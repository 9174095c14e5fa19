/*
 * Backs up contacts or calendar metadata. The new metadata JSON and an updated backup.json are
 * written into the local zip, which is then uploaded and inflated. The Backup's metadata field for
 * the item type is replaced before backup.json is written, so the upload holds the new state. That
 * field is restored when writing the zip or the upload fails. The result is a ReportSection whose
 * counts and bytes land in the success or failure positions. Null metadata only re-uploads
 * backup.json and always yields a null section.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.Notification.INotificationService;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Models.ReportSection;
import de.belnonex.backupsdk.HDAdapter.Services.IRemoteIOService;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import java.io.IOException;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;
import me.tatarka.ipromise.func.Chain;

public class BackupItemsMetaDataService extends BackupBaseService implements IBackupItemsMetaDataService {
    /**
     * Chooses which Backup field, contactsMetaData or calendarsMetaData, is read, replaced and
     * restored.
     */
    public enum ITEM_TYPE {
        Contact,
        Calendar,
    }

    /**
     * Duplicate totals that go into every ReportSection. This class sets them to zero and passes
     * them through unchanged.
     */
    long _duplicatesBytes;
    int _duplicates;

    public BackupItemsMetaDataService(IDeviceService deviceService, IRemoteIOService remoteIOService, INotificationService notificationService, IFileIOService fileIOService, IZipService zipService, IDuplicateCollector collector, ILogger logger) {
        // No caching service is supplied, so the base class stores null for it.
        super(deviceService, remoteIOService, notificationService, fileIOService, zipService, null, collector, logger);

        _duplicatesBytes = 0;
        _duplicates = 0;
    }

    @Override
    public <T> Promise<Result<ReportSection, Exception>> processItemsMetaData(final Backup backup
            , ItemsMetaData<T> taskListMetaData, final ITEM_TYPE item_type, final String metaDataFileName
            , final FileStatus status, final CancelToken cancelToken) {

        // A one-element array, so the anonymous Chain below can assign the section it builds.
        final ReportSection[] resultReportSection = new ReportSection[1];

        // With no new metadata, only backup.json is rebuilt and uploaded. The section is null
        // whether the upload succeeds or fails. An IO error here returns null without uploading.
        if (taskListMetaData == null) {

            try {
                // Same local path that uploadAndInflateZip reads, so the upload sends this zip.
                Zip zip = zipService.generateZip(fileIOService.getFilePath(uid + ".zip"));
                appendBackupJson(backup, zip);
            } catch (IOException e) {
                return PromiseUtils.done(null, cancelToken);
            }

            return uploadAndInflateZip(cancelToken).then(new Chain<Result<Boolean, Exception>, Promise<Result<ReportSection, Exception>>>() {
                @Override
                public Promise<Result<ReportSection, Exception>> chain(Result<Boolean, Exception> booleanExceptionResult) {
                    return PromiseUtils.done(null, cancelToken);
                }
            });
        }

        // Saved before the field is replaced, so the catch block can put it back if building the
        // zip throws.
        final ItemsMetaData previousItemsMetaData = item_type == ITEM_TYPE.Contact ? backup.contactsMetaData : backup.calendarsMetaData;

        try {
            Zip zip = zipService.generateZip(fileIOService.getFilePath(uid + ".zip"));
            ItemsMetaData remoteItemsMetaData;

            // The metadata JSON is appended first. A failure here jumps to the catch before the
            // Backup field has changed.
            appendMetaDataJson(taskListMetaData, metaDataFileName, zip);

            // This reads the same field as previousItemsMetaData, still unreplaced. The Chain uses
            // it to roll back after a failed upload.
            remoteItemsMetaData = item_type == ITEM_TYPE.Contact ? backup.contactsMetaData  : backup.calendarsMetaData;

            switch (item_type) {
                case Contact:
                    // The field is replaced before appendBackupJson, so the serialized backup.json
                    // holds the new metadata.
                    backup.contactsMetaData = new ItemsMetaData<>((ItemsMetaData) taskListMetaData);
                    break;
                case Calendar:
                    backup.calendarsMetaData = new ItemsMetaData<>((ItemsMetaData) taskListMetaData);
                    break;
            }
            appendBackupJson(backup, zip);

            logger.log(LogLevel.Info, "uploading " + metaDataFileName.replace(".json", ""));

            return uploadAndInflateZip(cancelToken).then(new Chain<Result<Boolean, Exception>, Promise<Result<ReportSection, Exception>>>() {

                @Override
                public Promise<Result<ReportSection, Exception>> chain(Result<Boolean, Exception> booleanExceptionResult) {
                    // Progress advances by one file and the metadata bytes whether the upload
                    // succeeded or not.
                    updateCurrentFileStatus(taskListMetaData.bytes, 1, status);

                    // Success needs both a success Result and a true value. An error Result or a
                    // false upload both take the failure branch. For example, count 120 and bytes
                    // 48000 give ReportSection(120, 0, 48000, 0, …) on success and
                    // ReportSection(0, 120, 0, 48000, …) on failure.
                    if (booleanExceptionResult.isSuccess() && booleanExceptionResult.getSuccess()) {
                        logger.log(LogLevel.Info, "uploading " + metaDataFileName.replace(".json", "") + " finished");
                        resultReportSection[0] = new ReportSection(taskListMetaData.count, 0, taskListMetaData.bytes, 0, _duplicates, _duplicatesBytes);
                    }
                    else {
                        // restore the previous metadata when the upload failed
                        switch (item_type) {
                            case Contact:
                                backup.contactsMetaData = remoteItemsMetaData;
                                break;
                            case Calendar:
                                backup.calendarsMetaData = remoteItemsMetaData;
                                break;
                        }
                        resultReportSection[0] = new ReportSection(0, taskListMetaData.count, 0, taskListMetaData.bytes, _duplicates, _duplicatesBytes);
                    }
                    return PromiseUtils.done(resultReportSection[0], cancelToken);
                }
            });

        } catch (IOException e) {
            // An IO failure while building the zip still advances progress and restores the
            // earlier metadata. It returns a failure section without uploading.
            updateCurrentFileStatus(taskListMetaData.bytes, 1, status);
            switch (item_type) {
                case Contact:
                    backup.contactsMetaData = previousItemsMetaData;
                    break;
                case Calendar:
                    backup.calendarsMetaData = previousItemsMetaData;
                    break;
            }
            resultReportSection[0] = new ReportSection(0, taskListMetaData.count, 0, taskListMetaData.bytes, _duplicates, _duplicatesBytes);
        }

        // Reached only from the catch block, because the try block always returns the chained
        // promise.
        return PromiseUtils.done(resultReportSection[0], cancelToken);
    }
}
