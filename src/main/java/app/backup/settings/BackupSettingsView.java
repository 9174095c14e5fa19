/*
 * Callbacks a presenter uses to drive a backup screen: progress, errors, specific failure prompts,
 * rendering of details, and the permission and confirmation steps of a restore.
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;

import factory.Permission;

public interface BackupSettingsView {

    void onRestoreStarted();

    void onPermissionsRequested(Permission... permissions);

    void showLowStorage();

    void showNoPermission();

    void showProgress();

    void hideProgress();

    void showError(String errorMsg);

    void showNoWifi();

    void showLowBattery();

    void showBackupDetails(BackupRestoreView.FailedState state);

    void requestRestoreConfirmation();
}
