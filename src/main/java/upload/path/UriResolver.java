/*
 * Contract for turning a content Uri into a display name and a file path string.
 */
package upload.path;

import android.net.Uri;

public interface UriResolver {
    String getDisplayName(Uri uri);

    String getFilePath(Uri uri);
}
