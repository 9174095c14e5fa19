package com.belnonex.evmelix.core.manager.interfaces;

import com.belnonex.evmelix.core.manager.ProgressInfo;

/**
 * Listener that notifies subscribers about download progress.
 */
public interface IDownloadProgressListener {
    /**
     * Called for each progress update of a download.
     */
    void onDownloadProgress(ProgressInfo info);
}
