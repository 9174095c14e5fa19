package mediastore;

import app.report.Progress;

/**
 * The progress of a running backup or restore: the backup SDK's services report each step to it
 * (start with the totals, then track during a backup or update during a restore).
 */
public interface MediaStoreAccess {
    void start(Progress progress);

    void track(Progress progress);

    void update(Progress progress);
}
