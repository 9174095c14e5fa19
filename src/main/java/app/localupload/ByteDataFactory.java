/*
 * Contract for turning a Uri and its FileInfo2 into a LocalFileUploader.
 */
package app.localupload;

import app.model.FileInfo2;

import android.net.Uri;

public interface ByteDataFactory {
    LocalFileUploader resolve(Uri uri, FileInfo2 fileInfo);
}
