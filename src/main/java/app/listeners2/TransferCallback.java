/*
 * Lifecycle callbacks for a transfer: per-task start, removal and failure, plus whole-transfer
 * error, cancel and completion.
 */
package app.listeners2;

import app.download6.DownloadTask;
import app.network.state.DownloadState;

public interface TransferCallback {
    void onItemStarted(DownloadTask task);

    void onError(DownloadState state);

    void onCancel();

    void onComplete();

    void onItemRemoved(DownloadTask task);

    void onItemFailed(DownloadTask task, DownloadState state);
}
