/*
 * Keeps two in-memory caches for backup work. The first maps each media type to the set of content
 * hashes already backed up; addHashes extends it, refresh replaces it with the repository's view
 * of the given versions, and hasHash searches it across all types. The second maps a hash to a
 * MediaItem and changes only through its add, remove and clear methods, so refresh leaves it
 * untouched. File hashing itself is delegated to the media repository.
 */
package de.belnonex.backupsdk.Backup.Services.Caching;

import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Models.Version;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CachingService implements ICachingService {
    /**
     * Keyed by media type. A type with no entry yields null from getHashes, not an empty set, and
     * callers receive the stored set itself.
     */
    private HashMap<String, HashSet<String>> mediaHashes = new HashMap<String, HashSet<String>>();
    private final IMediaRepository mediaRepository;

    public CachingService(IMediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    @Override
    public String getHashFromFile(Uri uri, long contentLength, Version oldestVersion) throws IOException {
        return this.mediaRepository.getHashFromFile(uri, contentLength, oldestVersion);
    }

    @Override
    public HashSet<String> getHashes(String mediaType) {
        return this.mediaHashes.get(mediaType);
    }

    @Override
    public void addHashes(String mediaType, String[] hashes) {
        // Merges into any existing set for the type, so earlier hashes are kept and duplicate
        // hashes collapse into one entry.
        HashSet<String> existingHashes = this.mediaHashes.get(mediaType);
        if(existingHashes == null) {
            existingHashes = new HashSet<String>();
        }

        Collections.addAll(existingHashes, hashes);

        this.mediaHashes.put(mediaType, existingHashes);
    }

    @Override
    public void refresh(Version[] versionBackups, RestoreSettings restoreSettings) {
        // Discards every hash added so far, including those from addHashes.
        this.mediaHashes = this.mediaRepository.getMediaHashes(versionBackups, restoreSettings);
    }


    @Override
    public boolean hasHash(String hash) {
        // Linear scan over every type's set; it returns true at the first type that holds the
        // hash.
        for (Map.Entry<String, HashSet<String>> hashEntries : this.mediaHashes.entrySet()) {
            for(String existingHash : hashEntries.getValue()) {
                if (hash.equals(existingHash)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Keyed by hash; adding the same hash again replaces the earlier item.
     */
    private HashMap<String, MediaItem> mediaItemCache = new HashMap<String, MediaItem>();
    @Override
    public void clearMediaItemCache() {
        this.mediaItemCache.clear();
    }

    @Override
    public void addMediaItem(String hash, MediaItem mediaItem) {
        this.mediaItemCache.put(hash, mediaItem);
    }

    @Override
    public MediaItem getMediaItem(String hash) {
        return this.mediaItemCache.get(hash);
    }

    @Override
    public MediaItem removeItem(String hash) {
        return this.mediaItemCache.remove(hash);
    }
}
