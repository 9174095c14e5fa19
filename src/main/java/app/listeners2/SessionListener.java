/*
 * Session event listener in which every method has an empty default body, so implementers override
 * only the events they need.
 */
package app.listeners2;

import app.download6.DownloadTask;
import errorhandling.TransferCounters;

public interface SessionListener {
    default void onBind(TrackList trackList, TransferCounters counters) {
    }

    default void onItemAdded(DownloadTask task) {
    }

    default void onSuccess(TransferCallback callback) {
    }

    default void onFailure(TransferCallback callback) {
    }

    default void onReset() {
    }
}
