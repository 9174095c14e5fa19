/*
 * Copies a backed-up media file to each Android path listed on its MediaItem and registers every
 * copy with the media repository. Each copy is recorded in a caching service under a hash of the
 * destination path, storing the item's fingerprint, so later calls skip paths already done. If
 * every path fails, it falls back to a Restore folder under the public directory for the item's
 * media type. It then deletes the source file unless the source is that fallback path. The same
 * path-hash to fingerprint records answer isCopied and isAllCopied.
 */
package app.backup.media;

import android.os.Build;
import android.webkit.MimeTypeMap;

import de.belnonex.backupsdk.Utils.HashUtils;
import de.belnonex.backupsdk.Utils.PathUtils;

import app.backup15.LogLevel;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaType;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaItemConsumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class MediaCopierImpl implements MediaCopier {
    private final IFileIOService fileIO;
    /**
     * Maps a hash of a destination path to the set of item fingerprints already copied there.
     */
    private final de.belnonex.backupsdk.Backup.Services.Caching.ICachingService fingerprintCache;
    private final de.belnonex.backupsdk.HDAdapter.Logger2 logger;
    private final IMediaRepository repository;
    private final MediaLocationProvider restorePaths;

    public MediaCopierImpl(IMediaRepository iMediaRepository, IFileIOService iFileIOService, de.belnonex.backupsdk.Backup.Services.Caching.ICachingService backupSettingsStore, MediaLocationProvider mediaLocationProvider, de.belnonex.backupsdk.HDAdapter.Logger2 logger) {
        this.repository = iMediaRepository;
        this.fileIO = iFileIOService;
        this.fingerprintCache = backupSettingsStore;
        this.restorePaths = mediaLocationProvider;
        this.logger = logger;
    }

    private void markCopied(MediaItem mediaItem, String path) {
        String key = HashUtils.hashFromString(path);
        this.fingerprintCache.addHashes(key, new String[]{mediaItem.fingerprint});
    }

    /**
     * A path counts as copied only when the set stored under the path's hash contains this item's
     * fingerprint; no stored set means not copied.
     */
    private boolean isCopiedTo(MediaItem mediaItem, String path) {
        String key = HashUtils.hashFromString(path);
        HashSet<String> fingerprints = this.fingerprintCache.getHashes(key);
        return fingerprints != null && fingerprints.contains(mediaItem.fingerprint);
    }

    /**
     * Fallback target is the media type's restore directory plus the file name of the path the
     * iterator yields first; an empty path set makes iterator().next() throw
     * NoSuchElementException.
     */
    private String folderFor(MediaType mediaType, MediaItem mediaItem) {
        return PathUtils.combine(this.restorePaths.restoreDirectory(mediaType), PathUtils.getFileName(mediaItem.androidPaths.iterator().next()));
    }

    /**
     * Derives the media type from the MIME type Android maps to the item's file extension.
     */
    private MediaType mediaTypeOf(MediaItem mediaItem) {
        return MediaType.fromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(mediaItem.fileExtension));
    }

    @Override // app.backup.media.MediaCopier
    public ArrayList copyItem(MediaItem mediaItem, String sourcePath) throws FileIOServiceException {
        MediaType mediaTypeOf = mediaTypeOf(mediaItem);
        // Collects destination paths whose copy threw; paths already recorded as copied are
        // skipped and never added here.
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = mediaItem.androidPaths.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!isCopiedTo(mediaItem, next)) {
                try {
                    this.repository.addMediaItem(mediaTypeOf, this.fileIO.copy(sourcePath, next), mediaItem);
                    // Recorded only after the repository call returns, so a path whose copy threw
                    // stays unrecorded and is tried again on a later call.
                    markCopied(mediaItem, next);
                } catch (FileIOServiceException e) {
                    this.logger.logWithoutException(LogLevel.Warning, "Failed to copy file to path: " + next + ". " + e.toString());
                    arrayList.add(next);
                }
            }
        }
        String folder = folderFor(mediaTypeOf, mediaItem);
        boolean copiedToFolder = isCopiedTo(mediaItem, folder);
        // Fallback runs only if every path failed: with two paths that both throw, size 2 equals
        // 2; if one was copied or skipped as already copied, size 1 does not match.
        if (arrayList.size() == mediaItem.androidPaths.size() && !copiedToFolder) {
            try {
                // From Android 10 (Q) the repository receives the source and the relative restore
                // path; earlier versions copy the file into the absolute folder first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.repository.addMediaItem(mediaTypeOf, sourcePath, this.restorePaths.restorePath(mediaTypeOf), mediaItem);
                } else {
                    this.repository.addMediaItem(mediaTypeOf, this.fileIO.copy(sourcePath, folder), mediaItem);
                }
                markCopied(mediaItem, folder);
                copiedToFolder = true;
            } catch (Exception e2) {
                // Any exception is caught here so the source deletion below still runs.
                this.logger.log(LogLevel.Error, "Failed to copy file to default folder", e2);
            }
        }
        // pathOf yields the same fallback path as folder, so the source is kept only when it
        // already is that file; otherwise it is deleted whether or not the copies succeeded.
        if (!pathOf(mediaItem).equals(sourcePath)) {
            try {
                this.fileIO.delete(sourcePath);
            } catch (FileIOServiceException e3) {
                this.logger.log(LogLevel.Warning, "Failed to delete file on path: " + sourcePath, e3);
            }
        }
        // Raised after the deletion attempt, only when neither a path nor the fallback got a copy;
        // otherwise callers receive the failed-path list.
        if (arrayList.size() == mediaItem.androidPaths.size() && !copiedToFolder) {
            throw new FileIOServiceException("failed to copy item to any path");
        }
        return arrayList;
    }

    @Override // app.backup.media.MediaCopier
    public String pathOf(MediaItem mediaItem) {
        return folderFor(mediaTypeOf(mediaItem), mediaItem);
    }

    @Override // app.backup.media.MediaCopier
    public boolean isAllCopied(MediaItem mediaItem) {
        // True only when every Android path is recorded as copied; an empty path set gives true.
        Iterator<String> it = mediaItem.androidPaths.iterator();
        while (it.hasNext()) {
            if (!isCopiedTo(mediaItem, it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // app.backup.media.MediaCopier
    public void collectMediaItems(IMediaItemConsumer iMediaItemConsumer, MediaType mediaType) {
        // Delegates to the repository unchanged.
        this.repository.collectMediaItems(iMediaItemConsumer, mediaType);
    }

    @Override // app.backup.media.MediaCopier
    public boolean isCopied(MediaItem mediaItem) {
        // Checks only the fallback folder path, not the item's Android paths.
        return isCopiedTo(mediaItem, pathOf(mediaItem));
    }
}
