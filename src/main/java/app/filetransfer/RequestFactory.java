/*
 * Contract for creating an upload FileSource, either from a destination path or from an existing
 * FileInfo2.
 */
package app.filetransfer;

import androidx.annotation.NonNull;

import app.model.FileInfo2;
import app.upload2.FileSource;

public interface RequestFactory {
    FileSource createRequest(@NonNull String destinationPath, String fileName, byte[] thumbnail);

    FileSource createRequest(FileInfo2 fileInfo, String fileName, byte[] thumbnail);
}
