/*
 * Supplies MediaStore content URIs and restore locations for each media type; MediaLocations
 * implements it.
 */
package app.backup.media;

import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaType;

public interface MediaLocationProvider {
    Uri contentUri(MediaType mediaType);

    Uri contentUriPrimary(MediaType mediaType);

    String restoreDirectory(MediaType mediaType);

    String restorePath(MediaType mediaType);
}
