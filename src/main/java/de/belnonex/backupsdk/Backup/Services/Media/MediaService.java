/*
 * Shared restore logic for audio, image and video items, with subclasses supplying only their
 * folders, MediaStore URI and item list. restoreMediaItem copies a source file to each of the
 * item's original paths unless the cache shows its fingerprint there already, registers each copy
 * with the media repository, and falls back to a default folder only when every path failed. The
 * source file is deleted afterwards in every case. existsAtAllPathes answers from the same cache
 * without touching the file system.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

import android.net.Uri;
import android.os.Build;

import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.Utils.HashUtils;
import de.belnonex.backupsdk.Utils.PathUtils;

import java.util.ArrayList;
import java.util.HashSet;

abstract class MediaService implements IMediaService {
    private final IMediaRepository mediaRepository;
    private final IFileIOService fileIOService;
    private final ICachingService cachingService;
    private final IEnvironmentService environmentService;
    private final ILogger logger;

    protected abstract String getDefaultFolder(IEnvironmentService environmentService);
    protected abstract String getDefaultFolderRelativePath(IEnvironmentService environmentService);
    protected abstract Uri getMediaStoreVolumeContentUri();
    protected abstract MediaMetaData createMetaData(IMediaRepository mediaRepository);

    MediaService(IMediaRepository mediaRepository,
                 IFileIOService fileIOService,
                 ICachingService cachingService,
                 IEnvironmentService environmentService,
                 ILogger logger) {
        this.mediaRepository = mediaRepository;
        this.fileIOService = fileIOService;
        this.cachingService = cachingService;
        this.environmentService = environmentService;
        this.logger = logger;
    }

    @Override
    public MediaMetaData createMetaData() {
        // Delegates to the subclass, handing it the repository this service holds.
        return createMetaData(mediaRepository);
    }

    @Override
    public ArrayList<String> restoreMediaItem(MediaItem mediaItem, String srcPath) throws FileIOServiceException {
        // Despite its name, this collects the paths whose copy failed, and it is returned to the
        // caller.
        ArrayList<String> foundPaths = new ArrayList<>();

        for (String androidPath : mediaItem.androidPaths) {
            // The cache is keyed by a hash of the path and holds the fingerprints known to be at
            // that path.
            String pathHash = HashUtils.hashFromString(androidPath);
            HashSet<String> hashes = cachingService.getHashes(pathHash);
            // The item is already present there, so this path is skipped and counts as neither
            // copied nor failed.
            if (hashes != null && hashes.contains(mediaItem.fingerprint)) {
                continue;
            }

            try {
                // The repository is given the path the copy reports, which may differ from the
                // requested path.
                String path = fileIOService.copy(srcPath, androidPath);
                mediaRepository.addMediaItem(path, mediaItem);
            } catch (FileIOServiceException e) {
                logger.log(LogLevel.Warning, "Failed to copy file to path: " + androidPath + ". " + e.toString());
                foundPaths.add(androidPath);
            }
        }

        boolean copyToDefaultFolders = false;
        // The fallback runs only when every path failed. Example: with 3 paths where one is
        // cached, one copies and one fails, 1 is not 3, so no fallback runs and only the failed
        // path is returned. With no paths at all, 0 equals 0 and the fallback is tried.
        if (foundPaths.size() == mediaItem.androidPaths.size()) {
            try {
                // From Android Q the item is inserted through MediaStore with a relative path;
                // older versions copy the file directly into the absolute default folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    var contentUri = getMediaStoreVolumeContentUri();
                    var relativePath = getDefaultFolderRelativePath(environmentService);
                    mediaRepository.addMediaItem(contentUri, srcPath, relativePath, mediaItem);
                }
                else {
                    String defaultAudioPath = copyToDefaultFolder(srcPath, mediaItem);
                    mediaRepository.addMediaItem(defaultAudioPath, mediaItem);
                }
                copyToDefaultFolders = true;
            } catch (Exception e) {
                logger.log(LogLevel.Error, "Failed to copy file to default folder", e);
            }
        }

        // This must come after the fallback, which still reads srcPath; a failed delete is only
        // logged.
        try {
            fileIOService.delete(srcPath);
        } catch (FileIOServiceException e) {
            logger.log(LogLevel.Warning, "Failed to delete file on path: " + srcPath, e);
        }

        // Every original path failed and so did the fallback, so the item was restored nowhere.
        if (foundPaths.size() == mediaItem.androidPaths.size() && !copyToDefaultFolders) {
            throw new FileIOServiceException("failed to copy item to any path");
        }

        return foundPaths;
    }

    private String copyToDefaultFolder(String srcPath, MediaItem mediaItem) throws FileIOServiceException {
        // The file name comes from the first original path; with an empty path set next() throws,
        // which the caller's catch logs as a failed fallback.
        String androidPath = mediaItem.androidPaths.iterator().next();
        String localAudioPath = PathUtils.combine(getDefaultFolder(environmentService), PathUtils.getFileName(androidPath));
        return fileIOService.copy(srcPath, localAudioPath);

    }

    @Override
    public boolean existsAtAllPathes(MediaItem mediaItem) {
        // True only if the cache lists the item's fingerprint for every path; one uncached path or
        // missing fingerprint gives false, and an item with no paths gives true.
        for (String androidPath: mediaItem.androidPaths) {
            String pathHash = HashUtils.hashFromString(androidPath);
            HashSet<String> hashes = cachingService.getHashes(pathHash);
            if (hashes == null) {
                return false;
            }
            if (!hashes.contains(mediaItem.fingerprint)) {
                return false;
            }
        }
        return true;
    }
}
