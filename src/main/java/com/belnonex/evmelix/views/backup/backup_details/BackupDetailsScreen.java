/*
 * Defines the contract between the backup details view and its presenter. The presenter receives
 * lifecycle calls, backup information, per-category toggles, the restore click, and the result of
 * the permission check that the view runs when asked through checkPermissions. The view offers
 * progress, messages, navigation, the specific error dialogs and rendering of the model's state.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_details.BackupInformation;

public interface BackupDetailsScreen {

    interface View {

        void hideProgress();
        void showProgress();

        void showMessage(String message);
        void showNotAllMandatoryPermissionsGranted();

        void navigateToBackupAndRestoreScreen();
        void navigateBackToMainScreen();

        void checkPermissions(String... permissions);

        void showLowBatteryLevelDialog();
        void showLowFreeDeviceSpaceDialog();
        void showOnlyMobileNetworkAvailableDialog();
        void showBackupAlreadyRunningMessage();

        void renderState(BackupDetailsModel.State state);
    }

    interface Presenter {
        void onStart();
        void onStop();

        void onBackupInformationReceived(BackupInformation backupInformation);
        void backupPhotosChanged(boolean newValue);
        void backupVideosChanged(boolean newValue);
        void backupAudiosChanged(boolean newValue);
        void backupContactsChanged(boolean newValue);
        void backupCalendarChanged(boolean newValue);

        void restoreBackupClicked(boolean suppressNoWifiAvailable);

        void mandatoryPermissionChecked(boolean isGranted);
    }
}
