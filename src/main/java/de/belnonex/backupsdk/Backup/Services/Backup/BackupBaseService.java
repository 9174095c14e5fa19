/*
 * An abstract base that holds the services shared by backup services and gives them the steps of a
 * zip-based upload. A subclass creates a Zip at the local path fileIOService.getFilePath(uid +
 * ".zip"). It appends metadata and backup.json through the helpers below, then calls
 * uploadAndInflateZip, which uploads that same local file and has the server inflate it. IO
 * failures while appending are logged as warnings and rethrown, so the caller still sees them and
 * can roll back its own state. Progress goes through updateCurrentFileStatus, which changes the
 * caller's FileStatus and reports a new instance built from it.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.Notification.INotificationService;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.Zip;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Services.IRemoteIOService;
import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import java.io.IOException;
import java.util.Date;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

abstract class BackupBaseService {
    IDeviceService deviceService;
    IRemoteIOService remoteIOService;
    INotificationService notificationService;
    IFileIOService fileIOService;
    IZipService zipService;
    ICachingService cachingService;
    ILogger logger;

    /**
     * The device UID, read once in the constructor. It names the local zip file and the remote zip
     * path, and it is passed to inflateZip as the device identifier.
     */
    String uid;

    IDuplicateCollector _duplicateCollector;

    protected BackupBaseService(IDeviceService _deviceService, IRemoteIOService _remoteIOService,
                                INotificationService _notificationService, IFileIOService _fileIOService,
                                IZipService zipService, ICachingService _cachingService, IDuplicateCollector duplicateCollector, ILogger logger) {

        deviceService = _deviceService;
        remoteIOService = _remoteIOService;
        notificationService = _notificationService;
        fileIOService = _fileIOService;
        this.zipService = zipService;
        cachingService = _cachingService;
        this.logger = logger;

        // deviceService must be non-null here, because the UID is fetched during construction.
        uid = deviceService.getUID();

        _duplicateCollector = duplicateCollector;
    }

    //region other

    protected  <T>void appendMetaDataJson(T itemsMetaData, String metaDataFileName, Zip zip) throws IOException {
        // The exception is rethrown after logging so that callers can restore any state they
        // changed before the append.
        try {
            zipService.append(zip, itemsMetaData, metaDataFileName, false);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending " + metaDataFileName + " to ZIP", e);
            throw e;
        }
    }

    protected void appendBackupJson(Backup backup, Zip zip) throws IOException {
        try {
            // This is set before serializing so that the written backup.json carries the current
            // time. The change stays on the Backup object even when the append fails.
            backup.modificationDate = new Date();
            zipService.append(zip, backup, "backup.json", true);
        } catch (IOException e) {
            logger.log(LogLevel.Warning, "error appending backup.json to ZIP", e);
            throw e;
        }
    }

    /**
     * Uploads the local <uid>.zip to the remote path built from the uid. When the upload reports
     * true, the zip is inflated remotely. When it reports false, the duplicate collector is reset
     * and false is resolved without inflating.
     */
    protected Promise<Result<Boolean, Exception>> uploadAndInflateZip(CancelToken cancelToken) {
        //upload zip
        final String zipFileName = uid + ".zip";
        // This must be the same path that subclasses passed to generateZip, or a different file
        // would be uploaded.
        final String localZipFullName = fileIOService.getFilePath(zipFileName);
        final String remoteZipFullName = PathUtils.createRemoteZipFullName(this.uid);

        // Only a successful upload result reaches success(). Its Boolean value decides between the
        // inflate step and the reset path.
        return remoteIOService.uploadFile(localZipFullName, remoteZipFullName, cancelToken).then(new Result.ChainPromise<Boolean, Boolean, Exception>() {
            @Override
            protected Promise<Result<Boolean, Exception>> success(Boolean value) {
                //inflate zip
                if (value) {
                    return remoteIOService.inflateZip(remoteZipFullName, uid);
                } else {
                    _duplicateCollector.reset();
                    return PromiseUtils.done(false);
                }
            }
        });
    }

    /**
     * Adds count and bytes to the caller's status in place. It then reports a new FileStatus built
     * from it, and returns the same status it was given so the caller keeps accumulating on one
     * object.
     */
    protected FileStatus updateCurrentFileStatus(long bytes, int count, FileStatus status) {
        status.add(count, bytes);
        notificationService.reportBackupProgress(new FileStatus(status));
        return status;
    }

    //endregion
}
