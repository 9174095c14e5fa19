/*
 * Callbacks from PausingUploader for completion, progress and failure, and each failure carries
 * the confirmed byte offset.
 */
package com.belnonex.evmelix.api.bll.pause_uploading;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface PausingUploaderListener {
    void onSuccess(RemoteFileInfo fileInfo);

    void onProgress(long streamSize, long offset);

    void onFail(Throwable exception, long offset);
}
