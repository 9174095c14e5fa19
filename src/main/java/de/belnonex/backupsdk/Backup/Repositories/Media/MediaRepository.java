/*
 * Bridges the backup code and Android's media store. For reading, getMediaItemsWithHash collects
 * items of one type with a fresh MediaItemCollector, then hashes each with every requested
 * Version. getMediaHashes merges the types enabled in the restore settings into a map from
 * sanitized path to hash set. For writing, the two addMediaItem overloads register a restored file
 * either by inserting it into a named folder of the store or by running the media scanner. Both
 * then try to reset the file's modification time to the backed-up date.
 */
package de.belnonex.backupsdk.Backup.Repositories.Media;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import app.backup.media.MediaLocationProvider;

import de.belnonex.backupsdk.Utils.HashUtils;
import de.belnonex.backupsdk.Utils.PathUtils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaType;
import de.belnonex.backupsdk.Backup.Models.MultiversionMediaItem;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaItemConsumer;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaStoreRepository;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.MediaItemCollector;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.MediaStoreRepositoryException;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MediaRepository implements IMediaRepository {

    private final IMediaStoreRepository mediaStoreRepository;
    private final MediaLocationProvider environmentService;
    private final BackupContext deviceAdapter;
    private final Logger2 logger;

    public MediaRepository(IMediaStoreRepository mediaStoreRepository, MediaLocationProvider environmentService, BackupContext deviceAdapter, Logger2 logger) {
        this.mediaStoreRepository = mediaStoreRepository;
        this.environmentService = environmentService;
        this.deviceAdapter = deviceAdapter;
        this.logger = logger;
    }

    /**
     * An item whose hashing throws IOException is logged and dropped, so the result can hold fewer
     * entries than items.
     */
    private List<MultiversionMediaItem> multiversionMediaItemsFromItems(List<MediaItem> items, Version[] usedMethods){
        List<MultiversionMediaItem> result = new ArrayList<>();

        for (MediaItem item: items) {
            try {
                String[] hashes = getMediaItemHash(item, usedMethods);
                result.add(new MultiversionMediaItem(item, hashes));
            } catch (IOException e) {
                logger.log(LogLevel.Error, "Failed to get hashes for item " + item, e);
            }
        }

        return result;
    }

    /**
     * Any exception from setLastModified, such as a SecurityException or an
     * IllegalArgumentException for a negative time, leaves the result false and produces only a
     * warning.
     */
    private void tryToChangeFileModificationDate(File file, long modificationTime) {
        boolean setLastModifiedResult = false;
        try {
            setLastModifiedResult = file.setLastModified(modificationTime);
        } catch (Exception ignored) { }
        if (setLastModifiedResult) {
            logger.logWithoutException(LogLevel.Info, "Successfully changed the file modification date");
        } else {
            logger.logWithoutException(LogLevel.Warning, "Failed to adjust file modification date");
        }
    }

    @Override
    public void addMediaItem(MediaType mediaType, String folderName, String path, MediaItem item) throws MediaRepositoryException {
        // Requires at least one entry in androidPaths; the file name of the first path in
        // iteration order becomes the stored name.
        File f = new File(item.androidPaths.iterator().next());
        String fileName = f.getName();

        try {
            Uri contentUri = environmentService.contentUriPrimary(mediaType);
            Uri uri = mediaStoreRepository.addItem(contentUri, folderName, path, fileName);
            String filePath = mediaStoreRepository.getFilePath(uri);
            // If the store reports no file path for the new entry, the modification date is left
            // as it is.
            if (filePath != null) {
                f = new File(filePath);
                tryToChangeFileModificationDate(f, item.modificationDate.getTime());
            }
        } catch (MediaStoreRepositoryException e) {
            // Rewraps the store exception's message and cause, not the store exception itself.
            throw new MediaRepositoryException(e.getMessage(), e.getCause());
        }
    }

    @Override
    public void collectMediaItems(IMediaItemConsumer mediaItemCollector, MediaType mediaType) {
        Uri contentUri = environmentService.contentUri(mediaType);
        // The enum constant name, e.g. "IMAGE", is passed along with the content URI.
        mediaStoreRepository.collectItems(mediaItemCollector, contentUri, mediaType.name());
    }

    @Override
    public String getHashFromFile(Uri mediaFileUri, long mediaFileSize, Version version) throws IOException {
        String result = null;
        // A null URI skips hashing, so the method returns null and logs a warning.
        if (mediaFileUri != null) {
            result = HashUtils.getHashFromFile(deviceAdapter.getContext(), mediaFileUri, mediaFileSize, version);
        }
        if (result == null) {
            logger.logWithoutException(LogLevel.Warning, "Can't get hash from file. MediaItem uri is null");
        }
        return result;
    }

    @Override
    public HashMap<String, HashSet<String>> getMediaHashes(Version versions[], RestoreSettings restoreMediaSettings) {
        HashMap<String, HashSet<String>> mediaHashesAndroidPaths = new HashMap<>();

        List<MultiversionMediaItem> filesToRestore = new ArrayList<>();
        // Only the media types enabled in the settings are queried, and each query hashes every
        // item with all versions.
        if (restoreMediaSettings.images) {
            filesToRestore.addAll(getMediaItemsWithHash(MediaType.IMAGE, versions));
        }
        if (restoreMediaSettings.videos) {
            filesToRestore.addAll(getMediaItemsWithHash(MediaType.VIDEO, versions));
        }
        if (restoreMediaSettings.audios) {
            filesToRestore.addAll(getMediaItemsWithHash(MediaType.AUDIO, versions));
        }
        for (MultiversionMediaItem mediaItem : filesToRestore) {
            java.util.Set<String> mediaItemAndroidPaths = mediaItem.getItem().androidPaths;
            for (String mediaItemPath : mediaItemAndroidPaths) {
                String mediaItemNormalizedPath = PathUtils.sanitizePath(mediaItemPath);
                // An item with several paths adds its hashes under each one, and items sharing a
                // sanitized path merge: {h1,h2} and {h3} on "/a/x.jpg" give {h1,h2,h3}.
                HashSet<String> hashSet = mediaHashesAndroidPaths.get(mediaItemNormalizedPath);
                if (hashSet == null) {
                    hashSet = new HashSet<>();
                }
                Collections.addAll(hashSet, mediaItem.getHashes());
                // Needed for a newly created set; for an existing set it stores the same reference
                // again.
                mediaHashesAndroidPaths.put(mediaItemNormalizedPath, hashSet);
            }
        }

        return mediaHashesAndroidPaths;
    }

    @Override
    public String[] getMediaItemHash(MediaItem mediaItem, Version[] versions) throws IOException {
        ArrayList<String> strings = new ArrayList<>(versions.length);
        for (Version version: versions) {
            // A hash that comes back null is skipped, so array positions stop lining up with
            // versions positions.
            String hash = getHashFromFile(mediaItem.uri, mediaItem.bytes, version);
            if (hash != null) {
                strings.add(hash);
            }
        }
        return strings.toArray(new String[0]);
    }

    @Override
    public List<MultiversionMediaItem> getMediaItemsWithHash(MediaType mediaType, Version[] usedMethods) {
        // A new collector per call keeps items of different media types from piling up together.
        MediaItemCollector mediaItemCollector = new MediaItemCollector(deviceAdapter.getContext());
        collectMediaItems(mediaItemCollector, mediaType);
        List<MediaItem> mediaItems = mediaItemCollector.getItems();
        return multiversionMediaItemsFromItems(mediaItems, usedMethods);
    }

    @Override
    public void addMediaItem(MediaType mediaType, String path, MediaItem item) {
        try {
            // On API level 29 (Q) and higher, or for an unknown type, the file is scanned without
            // a callback; older versions check where the scanner filed it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || mediaType == MediaType.UNKNOWN) {
                MediaScannerConnection.scanFile(
                        deviceAdapter.getContext(),
                        new String[]{path},
                        null,
                        null
                );
            } else {
                MediaScannerConnection.scanFile(
                        deviceAdapter.getContext(),
                        new String[]{path},
                        null,
                        (localPath, uri) -> {
                            Uri contentUri = environmentService.contentUri(mediaType);
                            // re-register the file when the scanner put it outside the expected collection
                            if (uri == null || !uri.getPath().startsWith(contentUri.getPath())) {
                                try {
                                    mediaStoreRepository.deleteItem(uri);
                                    mediaStoreRepository.addItem(contentUri, path);
                                } catch (MediaStoreRepositoryException e) {
                                    logger.log(LogLevel.Warning, "Failed add file to MediaStore on path: " + path, e);
                                }
                            }
                        }
                );
            }
            File file = new File(path);
            tryToChangeFileModificationDate(file, item.modificationDate.getTime());
        } catch (Exception e) {
            logger.log(LogLevel.Warning, "Failed to scan file with MediaScanner on path: " + path, e);
        }
    }
}
