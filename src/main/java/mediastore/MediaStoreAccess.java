package mediastore;

import app.report.Progress;

import de.belnonex.backupsdk.HDAdapter.BackupAdapter;

/**
 * The progress of a running backup or restore: the backup SDK's services report each step to it
 * (start with the totals, then track during a backup or update during a restore), and
 * BackupAdapter's listeners hear it.
 */
public interface MediaStoreAccess {
    void start(Progress progress);

    void track(Progress progress);

    void update(Progress progress);

    /** Adds a listener for the backup's progress; earlier listeners keep hearing it. */
    void addListener(BackupAdapter.ProgressListener listener);

    /** Sets the one listener for the restore's progress. */
    void setListener(BackupAdapter.ProgressListener listener);
}
