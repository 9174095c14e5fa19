/*
 * Rate-limits download callbacks to a ProgressListener through one shared timestamp. Progress and
 * finish notifications are forwarded only when more than 800 ms have passed since the last
 * forwarded one. The timer starts at construction, so nothing is forwarded during the first 800
 * ms.
 */
package errorhandling;

import app.download6.DownloadTask;

import app.listeners2.ProgressListener;

public final class ThrottledNotifier {
    private final ProgressListener listener;
    private long lastUpdateTime;

    public ThrottledNotifier(ProgressListener progressListener) {
        resetTimer();
        listener = progressListener;
    }

    private void resetTimer() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public void notifyUpdate(DownloadTask downloadTask) {
        if (shouldNotify()) {
            // Finish events pass the same gate as progress, so one that arrives within the
            // interval is not delivered.
            listener.onFinished(downloadTask);
        }
    }

    public void notifyProgress(DownloadTask downloadTask, long totalBytes, long downloadedBytes) {
        if (shouldNotify()) {
            listener.onProgress(downloadTask, totalBytes, downloadedBytes);
        }
    }

    // True at most once per 800 ms; restarts the interval when it returns true.
    public boolean shouldNotify() {
        // The comparison is strict: after a reset at 1000, a call at 1800 returns false, while one
        // at 1801 returns true and moves the timer to 1801.
        boolean expired = System.currentTimeMillis() - lastUpdateTime > 800L;
        if (expired) {
            resetTimer();
        }
        return expired;
    }
}
