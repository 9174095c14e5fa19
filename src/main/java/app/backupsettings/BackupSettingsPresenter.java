/*
 * Lists the calls the fragment makes into its presenter: user actions from preferences, dialogs
 * and tooltips, plus lifecycle events. onCreate is sent from onViewCreated, onStart and onStop
 * pair with the fragment's own, and onDestroy comes from onDestroyView.
 */
package app.backupsettings;

import app.backup5.BackupSummary;

import android.view.View;

import de.belnonex.backupsdk.Backup.Models.Backup;

public interface BackupSettingsPresenter {
    void selectPage(int position);

    void onAddBackupClicked();

    void onCancel();

    void setAutoBackup(boolean enabled);

    void onDeleteAll();

    void onRetry();

    void onDeleteBackup(Backup backup);

    void onConfirm();

    void onReset();

    void onRestoreRequested(BackupSummary backupSummary);

    void onClose();

    void onDismiss();

    void onTooltipRequested(View view);

    void onCreate();

    void onDestroy();

    void onStart();

    void onStop();
}
