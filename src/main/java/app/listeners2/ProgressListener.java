/*
 * Receives current and total progress for a DownloadTask, and its finish.
 */
package app.listeners2;

import app.download6.DownloadTask;

public interface ProgressListener {
    void onProgress(DownloadTask task, long current, long total);

    void onFinished(DownloadTask task);
}
