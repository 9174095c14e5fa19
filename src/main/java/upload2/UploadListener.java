/*
 * Callbacks through which an UploadTask reports progress as total and offset, errors, and file
 * creation and completion.
 */
package upload2;

import app.model.FileInfo2;

public interface UploadListener {
    void onProgress(long total, long offset);
    void onError(Throwable err, long offset);
    void onFileReady(FileInfo2 targetFile);
    void onFileCreated(FileInfo2 targetFile);
}
