package app.upload;

import android.net.Uri;

import app.logging.EventLogger;

/**
 * The caller's hook for one batch upload, carried with the batch in UploadOperationData
 * (createUploadListener): it gives the listener for the upload job of each file.
 */
public interface UploadCallback {
    EventLogger create(Uri uri);
}
