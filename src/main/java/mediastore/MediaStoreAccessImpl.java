/*
 * Passes the backup SDK's progress reports on to listeners. Backup reports (start, track) go to
 * every listener added with addListener; restore reports (update) go to the single listener set
 * with setListener. A restore report that arrives before any listener is set is dropped.
 */
package mediastore;

import app.backup15.LogLevel;
import app.report.Progress;

import de.belnonex.backupsdk.HDAdapter.BackupAdapter;
import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the backup's progress to every added listener and the restore's progress to the one set
 * listener, logging each report at debug level.
 */
public class MediaStoreAccessImpl implements MediaStoreAccess {
    private final Logger2 logger;
    /**
     * Iteration works on a snapshot, so a listener added during a report first hears the next
     * report.
     */
    private final List<BackupAdapter.ProgressListener> backupListeners = new CopyOnWriteArrayList<>();
    private volatile BackupAdapter.ProgressListener restoreListener;

    public MediaStoreAccessImpl(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public void start(Progress progress) {
        // Start has no handling of its own; the totals go out the same way as any tracked step.
        track(progress);
    }

    @Override
    public void track(Progress progress) {
        for (BackupAdapter.ProgressListener listener : backupListeners) {
            // Logged inside the loop, so each report is logged once per listener, and not at all
            // when no listener is added.
            logger.logWithoutException(LogLevel.Debug, "file status: " + progress);
            listener.onProgress(progress);
        }
    }

    @Override
    public void update(Progress progress) {
        // Read once, so the null check and the call use the same listener even if setListener runs
        // in between.
        BackupAdapter.ProgressListener listener = restoreListener;
        if (listener != null) {
            logger.logWithoutException(LogLevel.Debug, "file status: " + progress);
            listener.onProgress(progress);
        }
    }

    @Override
    public void addListener(BackupAdapter.ProgressListener listener) {
        backupListeners.add(listener);
    }

    @Override
    public void setListener(BackupAdapter.ProgressListener listener) {
        restoreListener = listener;
    }
}
