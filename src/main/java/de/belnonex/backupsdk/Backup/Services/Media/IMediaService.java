/*
 * Contract shared by the audio, image and video services: build metadata, test whether an item is
 * already at all its paths, and restore an item from a source file.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;

import java.util.ArrayList;

public interface IMediaService {
    MediaMetaData createMetaData();

    boolean existsAtAllPathes(MediaItem mediaItem);

    /**
     * Returns the original paths that could not be written; throws when the item ended up nowhere.
     */
    ArrayList<String> restoreMediaItem(MediaItem mediaItem, String srcPath) throws FileIOServiceException;
}
