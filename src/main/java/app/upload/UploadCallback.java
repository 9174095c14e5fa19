package app.upload;

import android.net.Uri;

import app.logging.EventLogger;

/**
 * The caller's hook for one batch upload, carried with the batch in UploadOperationData
 * (createUploadListener): it makes the listener each file's upload job reports to.
 */
public interface UploadCallback {
    EventLogger createListener(Uri uri);
}
