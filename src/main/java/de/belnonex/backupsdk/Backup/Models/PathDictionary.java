/*
 * Holds the iOS album names and macOS file paths recorded for a media item; MediaMetaData's
 * deserializer turns them into Android paths.
 */
package de.belnonex.backupsdk.Backup.Models;

import java.util.List;

public class PathDictionary {

    public final List<String> iOSAlbums;
    public final List<String> macOSPaths;

    public PathDictionary(List<String> iOSAlbums, List<String> macOSPaths) {
        this.iOSAlbums = iOSAlbums;
        this.macOSPaths = macOSPaths;
    }
}
