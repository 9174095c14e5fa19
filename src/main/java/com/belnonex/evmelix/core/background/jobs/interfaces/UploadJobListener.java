/*
 * Callbacks for each uploaded file's local path and remote record, an upload failure, auto-upload
 * deactivation and overall completion.
 */
package com.belnonex.evmelix.core.background.jobs.interfaces;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface UploadJobListener {
    void onUploadFileSuccess(String filePath, RemoteFileInfo remoteFile);

    void onUploadFileFail(Throwable error);

    void onAutoUploadDeactivated();

    void onUploadComplete();
}
