/*
 * Lists what a presenter can ask the backup settings screen to do, from updating preference titles
 * and summaries to showing dialogs, tooltips and messages. BackupSettingsFragment implements it.
 * SelectionState carries which data kinds are chosen, for the confirmation text.
 */
package app.backupsettings;

import app.placeholder.PlaceholderType;

import app.backup5.BackupSummary;

import android.view.View;

import app.backup13.SummaryStatusBundle;
import app.backup13.ScoreAggregate;

public interface BackupSettingsView {

    void onLoadFailed();

    void runPendingAction();

    void showRestoreDialog(BackupSummary backupSummary);

    void onSelectionChanged(backup.presenter.BackupPresenter.ViewState viewState);

    void showBackupNow();

    void setBackupNowSummary(String summary);

    void showConfirmation(SelectionState selectionState);

    void showDetails(PlaceholderType placeholderType);

    void setRestoreSummary(String summary);

    void showBackupStatus(ScoreAggregate scoreAggregate);

    void showStorageState(SummaryStatusBundle bundle);

    void showHelpTooltip();

    void showClearBackupsDialog();

    void hideHelpTooltip();

    void showTooltip(View view);

    void showPendingCount(int count);

    void showSwitchDialog();

    void showDeleteAllDialog();

    void showLogoutDialog();

    void hideRestoreButton();

    void showEncryptionDialog();

    void reloadBackups();

    void showNoBackupsMessage();

    void hideBackupNow();

    void showRetryDialog();

    void showRestoreButton();

    void showMessage(String message);

    /**
     * An immutable set of chosen data kinds plus a total size.
     */
    class SelectionState {
        public final boolean hasDocuments;
        public final boolean hasCallLog;
        public final boolean hasVideos;
        public final boolean hasPhotos;
        public final boolean hasContacts;
        public final long totalSize;

        /**
         * The argument order is contacts, photos, videos, documents, call log, then size. This
         * differs from the field order, so positional calls must follow this list.
         */
        public SelectionState(boolean contacts, boolean photos, boolean videos, boolean documents, boolean callLog, long totalSize) {
            this.hasContacts = contacts;
            this.hasPhotos = photos;
            this.hasVideos = videos;
            this.hasDocuments = documents;
            this.hasCallLog = callLog;
            this.totalSize = totalSize;
        }
    }
}
