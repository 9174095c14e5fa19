/*
 * Contract for reading device media and putting restored files back into the media store. Items
 * are collected per media type and hashed once per Version method. These hashes feed a map from
 * path to hashes used when restoring.
 */
package de.belnonex.backupsdk.Backup.Repositories.Media;

import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaType;
import de.belnonex.backupsdk.Backup.Models.MultiversionMediaItem;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaItemConsumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public interface IMediaRepository {
    void addMediaItem(MediaType mediaType, String path, MediaItem item);
    void addMediaItem(MediaType mediaType, String folderName, String path, MediaItem item) throws MediaRepositoryException;
    void collectMediaItems(IMediaItemConsumer mediaItemConsumer, MediaType mediaType);
    String getHashFromFile(Uri mediaFileUri, long mediaFileSize, Version version) throws IOException;
    /**
     * Keys are sanitized Android paths and values hold every hash found for that path across all
     * requested versions.
     */
    HashMap<String, HashSet<String>> getMediaHashes(Version versions[], RestoreSettings restoreMediaSettings);
    /**
     * The returned array holds only the hashes that could be computed, so it can be shorter than
     * versions.
     */
    String[] getMediaItemHash(MediaItem mediaItem, Version versions[]) throws IOException;
    List<MultiversionMediaItem> getMediaItemsWithHash(MediaType mediaType, Version versions[]);
}
