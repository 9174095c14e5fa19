/*
 * Removes remote backup data that the given Backup no longer references, all under a folder named
 * by the device UID. cleanup runs one promise chain: it deletes the device's zip file, prunes the
 * images, audios and videos folders, then deletes the contacts and calendars JSON files when the
 * backup has no metadata for them. cleanupMediaType lists one folder, deletes each file
 * containsFile does not find in the metadata, and drops the type's JSON index when that metadata
 * is null.
 */
package de.belnonex.backupsdk.Backup.Services.Cleanup;

import de.belnonex.backupsdk.App.IDirectory;
import de.belnonex.backupsdk.App.IMember;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import backup.storage.EvmeLixApi;
import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;
import me.tatarka.ipromise.func.Chain;

public class CleanupService implements ICleanupService {
    private EvmeLixApi remoteIOService;
    private String uid;

    public CleanupService(EvmeLixApi remoteIOService, IDeviceService deviceService) {
        this.remoteIOService = remoteIOService;
        // Read once here, so every remote path this instance builds sits under the same device
        // folder.
        this.uid = deviceService.getUID();
    }

    @Override
    public Promise<Result<Boolean, Exception>> cleanup(final Backup backup) {
        final String zipFileName = PathUtils.createRemoteZipFullName(this.uid);
        // Each later step ignores the Result it receives, so it runs after the previous step
        // whatever that step's outcome, and the returned promise carries only the last step's
        // result.
        return this.remoteIOService.deleteFile(zipFileName)
                .then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                    @Override
                    public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                        return cleanupMediaType(PathUtils.combine(uid, "images"), backup.imagesMetaData, PathUtils.combine(uid, "images.json"));
                    }
                })
                .then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                    @Override
                    public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                        return cleanupMediaType(PathUtils.combine(uid, "audios"), backup.audiosMetaData, PathUtils.combine(uid, "audios.json"));
                    }
                })
                .then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                    @Override
                    public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                        return cleanupMediaType(PathUtils.combine(uid, "videos"), backup.videosMetaData, PathUtils.combine(uid, "videos.json"));
                    }
                })
                .then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                    @Override
                    public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                        // A null section means the backup holds no contacts, so the stored file is
                        // removed; otherwise the step resolves to true with no remote call.
                        if(backup.contactsMetaData == null) {
                            return remoteIOService.deleteFile(PathUtils.combine(uid, "contacts.json"));
                        }

                        return PromiseUtils.done(true);
                    }
                })
                .then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                    @Override
                    public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                        // Same rule as for contacts, applied to the calendars file.
                        if(backup.calendarsMetaData == null) {
                            return remoteIOService.deleteFile(PathUtils.combine(uid, "calendars.json"));
                        }

                        return PromiseUtils.done(true);
                    }
                });
    }

    /**
     * relativeFolderPath holds one media type's uploaded files and filePath its JSON index.
     * mediaMetaData lists the files to keep, and null means keep none.
     */
    private Promise<Result<Boolean, Exception>> cleanupMediaType(
            final String relativeFolderPath,
            final MediaMetaData mediaMetaData,
            final String filePath
    ) {
        return this.remoteIOService.getDirectoryInfo(relativeFolderPath)
                .then(new Result.ChainPromise<IDirectory, Boolean, Exception>() {
            @Override
            protected Promise<Result<Boolean, Exception>> success(IDirectory directory) {
                // Starting from an already resolved true means a folder with no stale files yields
                // true without any deletion.
                Promise<Result<Boolean, Exception>> result = PromiseUtils.done(true);
                for (final IMember member : directory.getMembers()) {
                    // Only members of type File are pruned; any other member type is left alone.
                    if(
                            member.getType() == IMember.MemberType.File &&
                            !containsFile(mediaMetaData, member)
                    ) {
                        // Each deletion is appended to the chain, so deletions run one after
                        // another in listing order and the chain ends with the last deletion's
                        // result.
                        result = result.then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
                            @Override
                            public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> booleanExceptionResult) {
                                return remoteIOService.deleteFile(PathUtils.combine(relativeFolderPath, PathUtils.getFileName(member.getFullName())));
                            }
                        });
                    }
                }

                return result;
            }
        }).then(new Chain<Result<Boolean, Exception>, Promise<Result<Boolean, Exception>>>() {
            @Override
            public Promise<Result<Boolean, Exception>> chain(Result<Boolean, Exception> v) {
                // Runs after the pruning whatever its result. Null metadata means the type is gone
                // from the backup, so its index file is deleted too.
                if(mediaMetaData == null) {
                    return remoteIOService.deleteFile(filePath);
                }

                return PromiseUtils.done(true);
            }
        });
    }

    /**
     * Null metadata returns false, so every file in the folder counts as stale. Names are compared
     * exactly, case included, against each item's remote file name, and the scan stops at the
     * first match.
     */
    private boolean containsFile(MediaMetaData mediaMetaData, IMember member) {
        if(mediaMetaData == null) {
            return false;
        }

        boolean contains = false;
        for (MediaItem mediaItem : mediaMetaData.items) {
            if(mediaItem.getRemoteFileName().equals(PathUtils.getFileName(member.getFullName()))) {
                contains = true;
                break;
            }
        }

        return contains;
    }
}
