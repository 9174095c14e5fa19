/*
 * Actions the backup list screen passes on: start and stop around the view's lifetime, plus
 * selecting, restoring or deleting a backup.
 */
package app.backup.list;

import app.backup5.BackupSummary;

public interface BackupListPresenter {
    void start();

    void stop();

    void onBackupSelected(BackupSummary backupSummary);

    void onRestoreRequested(BackupSummary summary);

    void onDeleteRequested(BackupSummary backup);
}
