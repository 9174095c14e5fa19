/*
 * Audio flavour of MediaService: it supplies the music restore folder, its relative path, the
 * MediaStore audio collection URI and the audio item list, while the shared restore logic lives in
 * the base class.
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

public class AudioService extends MediaService implements IAudioService {
    public AudioService(IMediaRepository mediaRepository, IFileIOService fileIOService, ICachingService cachingService, IEnvironmentService environmentService, ILogger logger) {
        super(mediaRepository, fileIOService, cachingService, environmentService, logger);
    }

    @Override
    protected String getDefaultFolder(IEnvironmentService environmentService) {
        // Absolute fallback folder used on Android versions below Q when no original path could be
        // written.
        return environmentService.getDefaultAudioFolder();
    }

    @Override
    protected String getDefaultFolderRelativePath(IEnvironmentService environmentService) {
        // Relative path handed to MediaStore on Android Q and later.
        return environmentService.getDefaultAudioFolderRelativePath();
    }

    @Override
    protected Uri getMediaStoreVolumeContentUri() {
        // Audio collection on the primary external volume, where fallback items are inserted on Q
        // and later.
        return MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
    }

    @Override
    protected MediaMetaData createMetaData(IMediaRepository mediaRepository) {
        // Wraps every audio item the repository reports into one metadata object.
        List<MediaItem> audios = mediaRepository.getAudios();
        return new MediaMetaData(audios);
    }
}
