/*
 * Callbacks the presenter uses on the screen: loading state, list contents, errors, and moving to
 * details, restore or delete confirmation.
 */
package app.backup.list;

import app.backup5.BackupSummary;

import java.util.List;

public interface BackupListView {
    void confirmDelete(BackupSummary selectedBackup);

    void showBackups(List backupSummaries);

    void openBackupDetails(BackupSummary backupSummary);

    void showLoading();

    void hideLoading();

    void showError(Throwable throwable);

    void restoreBackup(BackupSummary selectedBackup);
}
