/*
 * Describes one media file in a backup: its size, modification date, fingerprint, file extension
 * and a sorted set of Android paths. Identity rests on bytes plus fingerprint. equals, hashCode
 * and the first check of compareTo all treat two items with the same size and fingerprint as one
 * file, which lets MediaMetaData's TreeSet and list code merge such items. getRemoteFileName
 * builds the stored name from the fingerprint and extension.
 */
package de.belnonex.backupsdk.Backup.Models;

import de.belnonex.backupsdk.Utils.PathUtils;

import android.net.Uri;

import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class MediaItem implements Comparable<MediaItem> {

    public final String id;
    public long bytes;
    public Date modificationDate;
    public final String fileExtension;
    public String fingerprint;
    /**
     * A TreeSet keeps the paths sorted and without duplicates; MediaMetaData adds and removes
     * paths in this set in place.
     */
    public Set<String> androidPaths;

    /**
     * Another source of paths read from JSON; MediaMetaData's deserializer turns it into
     * androidPaths and then sets it to null.
     */
    public PathDictionary pathDictionary;

    public final String localId;

    /**
     * Transient, so Gson neither writes nor reads it.
     */
    public transient Uri uri;

    public MediaItem(String id, Date modificationDate, long bytes, String fingerprint, String[] androidPaths, Uri uri) {
        this.id = id;
        localId = id;
        // The extension comes from the first path only, so the array must hold at least one
        // element.
        this.fileExtension = PathUtils.getFileExtension(androidPaths[0]);

        this.modificationDate = modificationDate;

        this.bytes = bytes;
        this.fingerprint = fingerprint;

        // Copies the array into a TreeSet, sorting the paths and dropping duplicates.
        this.androidPaths = new TreeSet<>(Arrays.asList(androidPaths));

        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MediaItem) {
            return equals((MediaItem) o);
        }
        return false;
    }

    public String getRemoteFileName() {
        // Example: fingerprint "abc" with extension "jpg" gives "abc.jpg"; a null or blank
        // extension gives just "abc".
        return fingerprint + (fileExtension == null || fileExtension.trim().equals("") ? "" : "." + fileExtension);
    }

    @Override
    public int hashCode() {
        // Joins size and fingerprint as text, e.g. 10 and "ab" give "10ab", so items that are
        // equal by size and fingerprint hash alike.
        String hashString = bytes + fingerprint;
        return hashString.hashCode();
    }

    @Override
    public int compareTo(MediaItem another) {
        if (another == this) {
            return 0;
        }
        // The differences are kept as long and reduced to -1, 0 or 1 below, so a large gap in size
        // cannot overflow the int result.
        long bytesDiff = bytes - another.bytes;
        long modDiff = modificationDate.getTime() - another.modificationDate.getTime();
        // Same size and fingerprint always compare as 0, before any ordering by size or date.
        if (this.equals(another)) {
            return 0;
        } else if (bytesDiff == 0) {
            // Same size but a different fingerprint: the earlier modification date sorts first,
            // and matching dates give 0.
            return modDiff != 0 ? (modDiff < 0 ? -1 : 1) : 0;
        } else {
            return bytesDiff < 0 ? -1 : 1;
        }
    }

    /**
     * Private overload used by equals(Object) and compareTo; the argument's fingerprint must be
     * non-null.
     */
    private boolean equals(MediaItem MediaItem) {
        return MediaItem.bytes == this.bytes && MediaItem.fingerprint.equals(this.fingerprint);
    }

}
