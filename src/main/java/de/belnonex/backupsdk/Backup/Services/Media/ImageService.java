/*
 * Image flavour of MediaService: it supplies the pictures restore folder, its relative path, the
 * MediaStore images collection URI and the image item list, while the shared restore logic lives
 * in the base class.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

import android.net.Uri;
import android.provider.MediaStore;

import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import de.belnonex.backupsdk.HDAdapter.ILogger;

import java.util.List;

public class ImageService extends MediaService implements IImageService {
    public ImageService(IMediaRepository mediaRepository, IFileIOService fileIOService, ICachingService cachingService, IEnvironmentService environmentService, ILogger logger) {
        super(mediaRepository, fileIOService, cachingService, environmentService, logger);
    }

    @Override
    protected String getDefaultFolder(IEnvironmentService environmentService) {
        // Absolute fallback folder used on Android versions below Q when no original path could be
        // written.
        return environmentService.getDefaultImageFolder();
    }

    @Override
    protected String getDefaultFolderRelativePath(IEnvironmentService environmentService) {
        // Relative path handed to MediaStore on Android Q and later.
        return environmentService.getDefaultImageFolderRelativePath();
    }

    @Override
    protected Uri getMediaStoreVolumeContentUri() {
        // Images collection on the primary external volume, where fallback items are inserted on Q
        // and later.
        return MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
    }

    @Override
    protected MediaMetaData createMetaData(IMediaRepository mediaRepository) {
        // Wraps every image item the repository reports into one metadata object.
        List<MediaItem> images = mediaRepository.getImages();
        return new MediaMetaData(images);
    }
}
