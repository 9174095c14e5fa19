/*
 * Callback with one method, fired when all camera upload jobs have loaded.
 */
package com.belnonex.evmelix.loading.camera_upload.listener;

public interface AllCameraUploadJobsLoadedListener {
    void onAllJobsLoaded();
}
