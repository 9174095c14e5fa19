/*
 * Declares the media-restore operations: copying an item to its target paths, checking whether
 * copies were recorded, finding an item's fallback path and collecting items by media type.
 */
package app.backup.media;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaType;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOServiceException;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaItemConsumer;

import java.util.ArrayList;

public interface MediaCopier {
    /**
     * In MediaCopierImpl, the returned raw list holds the destination paths whose copy failed.
     */
    ArrayList copyItem(MediaItem mediaItem, String sourcePath) throws FileIOServiceException;

    void collectMediaItems(IMediaItemConsumer iMediaItemConsumer, MediaType mediaType);

    boolean isAllCopied(MediaItem mediaItem);

    boolean isCopied(MediaItem mediaItem);

    String pathOf(MediaItem mediaItem);
}
