/*
 * Coarse media category taken from the prefix of a MIME type string; null or any other prefix
 * yields UNKNOWN.
 */
package de.belnonex.backupsdk.Backup.Models;

public enum MediaType {
    AUDIO,
    IMAGE,
    VIDEO,
    UNKNOWN;

    /**
     * Example: "image/jpeg" gives IMAGE, "application/pdf" gives UNKNOWN.
     */
    public static MediaType fromMimeType(String mime) {
        if (mime != null) {
            if (mime.startsWith("audio")) {
                return AUDIO;
            } else if (mime.startsWith("image")) {
                return IMAGE;
            } else if (mime.startsWith("video")) {
                return VIDEO;
            }
        }
        return UNKNOWN;
    }
}
