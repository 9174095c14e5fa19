/*
 * Maps each media type to a standard public storage directory and MediaStore collection. It builds
 * both a relative restore path and an absolute restore directory from that directory.
 * MediaCopierImpl uses the relative form on Android 10 and later and the absolute form on earlier
 * versions.
 */
package app.backup.media;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import de.belnonex.backupsdk.Utils.PathUtils;

import de.belnonex.backupsdk.Backup.Models.MediaType;

import java.io.File;

public class MediaLocations implements MediaLocationProvider {
    /**
     * AUDIO, IMAGE and VIDEO get the music, pictures and movies directories; every other type
     * falls back to documents.
     */
    private String directoryFor(MediaType mediaType) {
        switch (mediaType) {
            case AUDIO:
                return Environment.DIRECTORY_MUSIC;
            case IMAGE:
                return Environment.DIRECTORY_PICTURES;
            case VIDEO:
                return Environment.DIRECTORY_MOVIES;
            default:
                return Environment.DIRECTORY_DOCUMENTS;
        }
    }

    @Override // app.backup.media.MediaLocationProvider
    public String restorePath(MediaType mediaType) {
        // Relative form with a trailing separator, e.g. IMAGE gives "Pictures/Restore/".
        return directoryFor(mediaType) + File.separator + "Restore" + File.separator;
    }

    @Override // app.backup.media.MediaLocationProvider
    public String restoreDirectory(MediaType mediaType) {
        // Absolute form without a trailing separator: the public external directory for the type,
        // joined with "Restore".
        return PathUtils.combine(Environment.getExternalStoragePublicDirectory(directoryFor(mediaType)).getPath(), "Restore");
    }

    @Override // app.backup.media.MediaLocationProvider
    public Uri contentUri(MediaType mediaType) {
        // URIs for the whole external volume; types other than audio, image and video use the
        // generic files collection.
        switch (mediaType) {
            case AUDIO:
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            case IMAGE:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            case VIDEO:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            default:
                return MediaStore.Files.getContentUri("external");
        }
    }

    @Override // app.backup.media.MediaLocationProvider
    public Uri contentUriPrimary(MediaType mediaType) {
        // Same mapping as contentUri, but scoped to the "external_primary" volume only.
        switch (mediaType) {
            case AUDIO:
                return MediaStore.Audio.Media.getContentUri("external_primary");
            case IMAGE:
                return MediaStore.Images.Media.getContentUri("external_primary");
            case VIDEO:
                return MediaStore.Video.Media.getContentUri("external_primary");
            default:
                return MediaStore.Files.getContentUri("external_primary");
        }
    }
}
