/*
 * Turns a Uri and a local FileInfo2 into a FileUploadTask.
 */
package upload;

import android.net.Uri;

import app.model.FileInfo2;

public interface OverwriteFavoriteFileFactory {
    FileUploadTask resolve(Uri uri, FileInfo2 localFile);
}
