/*
 * Defines the contract between the available backups view and its presenter. The presenter reports
 * loading, errors, the list of backups and navigation to the View, and the View reports lifecycle
 * and item actions back to the Presenter.
 */
package com.belnonex.evmelix.views.backup.available_backups;

import androidx.annotation.MainThread;

import com.syvera.backup_details.BackupInformation;

import java.util.List;

public interface AvailableBackupsScreen {
    interface View {

        @MainThread
        void showProgress();

        @MainThread
        void hideProgress();

        @MainThread
        void showMessage(String message);

        @MainThread
        void handleError(Throwable throwable);

        @MainThread
        void displayItems(List<BackupInformation> items);

        @MainThread
        void navigateToBackupDetails(BackupInformation backupInformation);

        @MainThread
        void forceNavigateToBackupDetails(BackupInformation backupInformation);

        void showDeleteBackupConfirmationDialog(BackupInformation item);
    }

    /**
     * The view calls these methods: the lifecycle pair once per created view, and the item methods
     * in the order of click, more menu and confirmed delete.
     */
    interface Presenter {

        void onViewCreated();

        void onViewDestroyed();

        void onItemClicked(BackupInformation item);

        void onItemMoreMenuClicked(BackupInformation item);

        void onItemDeleteClicked(BackupInformation item);
    }
}
