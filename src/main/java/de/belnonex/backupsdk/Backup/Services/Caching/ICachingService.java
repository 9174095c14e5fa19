/*
 * Contract for the backup cache: hash sets per media type, a hash check across types, refreshing
 * hashes from stored versions, and a hash-keyed MediaItem store.
 */
package de.belnonex.backupsdk.Backup.Services.Caching;

import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Models.Version;

import java.io.IOException;
import java.util.HashSet;

public interface ICachingService {
    String getHashFromFile(Uri uri, long contentLength, Version oldestVersion) throws IOException;
    HashSet<String> getHashes(String mediaType);
    void addHashes(String mediaType, String[] hashes);
    void refresh(Version[] versionBackups, RestoreSettings restoreSettings);
    boolean hasHash(String hash);

    /**
     * These methods work on a separate cache of MediaItems keyed by hash, apart from the
     * media-type hash sets above.
     */
    void clearMediaItemCache();
    void addMediaItem(String hash, MediaItem mediaItem);
    MediaItem getMediaItem(String hash);
    MediaItem removeItem(String hash);
}
