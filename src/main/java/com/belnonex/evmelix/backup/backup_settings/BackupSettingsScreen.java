/*
 * Defines the contract between the backup settings screen and its presenter. The presenter pushes
 * formatted values, dialogs and navigation through View, and the screen reports user input through
 * Presenter. Size and count texts reach the view already formatted. Permission requests are
 * delegated to the view together with a listener that reports the outcome back.
 */
package com.belnonex.evmelix.backup.backup_settings;

import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.ConnectionType;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;

public interface BackupSettingsScreen {

    interface View {

        void setBackupPeriod(final BackupPeriod backupPeriod);

        void setConnectionType(ConnectionType connectionType);

        void setTotalSize(String size);

        void setBackupName(String name);

        void configureImagesItem(String imagesSizeInfo);

        void configurePhotos(boolean isEnabled);

        void configureVideosItem(String videosSizeInfo);

        void configureVideos(boolean isEnabled);

        void configureAudiosItem(String imagesSizeInfo);

        void configureAudios(boolean isEnabled);

        void configureContactsItem(String videosSizeInfo);

        void configureContacts(boolean isEnabled);

        void configureCalendarItem(String videosSizeInfo);

        void configureCalendar(boolean isEnabled);

        void configureStartBackupButton(boolean isEnabled);

        void showErrorMessageThereAreNoPlayServices();

        void navigateToBackupAndRestoreFragment();

        void showNoPermissionsMessage(int messageResId);

        void showEmptyBackupNameErrorMessage();

        void showMessage(String message);

        void permissionDenied();

        void showNoEnoughSpaceForBackupDialog();

        void showLowBatteryLevelDialog();

        void showNoFreeDeviceSpaceDialog();

        void showOnlyMobileNetworkAvailableDialog();

        /**
         * Takes one or more Android permission names. The presenter passes two or three per
         * request and relies on the listener to apply or reset the category.
         */
        void requestPermissions(
                MultiPermissionsListener permissionListener,
                final String... permission);

        void showProgressDialog();

        void hideProgressDialog();

        void showUpgradeTariffPage();
    }

    interface Presenter {

        void onViewCreated();

        void onViewDestroyed();

        void onBackupNameChanged(String backupName);

        void onPhotosStateChanged(boolean isPhotosEnabled);

        void onVideosStateChanged(boolean videosState);

        void onAudiosStateChanged(boolean audiosState);

        void onContactsStateChanged(boolean contactsState);

        void onCalendarsStateChanged(boolean calendarsState);

        /**
         * Receives the keep-deleted flag, which the presenter inverts before storing it in the
         * model.
         */
        void onRemoveDeletedFilesStateChanged(Boolean isKeepDeletedFilesAndFolders);

        /**
         * Period and connection type arrive as enum constant names and are parsed with valueOf, so
         * they must match a constant exactly.
         */
        void onBackupPeriodChanged(final String backupPeriod);

        void onConnectionTypeChanged(final String connectionType);

        void onCreateBackupClicked(boolean isViaWiFi);

        void onUpgradeAccountTariffClicked();
    }
}
