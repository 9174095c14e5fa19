/*
 * Defines the contract between the backup screen and its presenter. View lists what the screen
 * must be able to show, open, lock or clear, and Presenter lists the user actions and lifecycle
 * calls the screen forwards. Several steps pair across the two sides: a cancel, delete or start
 * request reaches Presenter, View shows a confirmation, and a confirmed call returns to Presenter.
 */
package com.belnonex.evmelix.views.backup.main_backup_screen;

import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.views.backup.bundle.LoadingStatusBundle;
import com.belnonex.evmelix.views.backup.bundle.SummaryStatusBundle;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.List;

/** Backup tab related methods */
public interface MainBackupScreen {

  interface View {

    void displaySummaryBackupStatus(SummaryStatusBundle statusBundle);

    void displayLoadingBackupStatus(LoadingStatusBundle statusBundle);

    void configureRestoreSection(MainBackupScreenModel.State state);

    void permissionsDenied();

    /**
     * Results arrive through the given listener rather than as a return value, so the caller must
     * keep the listener able to act when the answer comes.
     */
    void requestPermissions(List<String> permissions, MultiPermissionsListener listener);

    void showCancelBackupConfirmationMessage();

    /**
     * Carries a restore id, like onCancelRestoreClicked, while showCancelBackupConfirmationMessage
     * takes none. onCancelOperationConfirmed also carries no id, so an implementation confirming a
     * restore cancel must keep that id itself between the two calls.
     */
    void showCancelRestoreConfirmationMessage(int restoreId);

    void showDialogAboutStartingOfBackup(BackupCreationConfirmationBundle bundle);

    void showBackupSettingsPopup(android.view.View anchorView);

    void setNoneSyncedDataMessage(String message);

    void setBackupSettingsDescription(String description);

    void enableSettingsMoreMenu();

    void disableSettingsMoreMenu();

    void clearSettings();

    void showProgress();

    void hideProgress();

    void lockButtons();

    void unlockButtons();

    void showDeleteBackupConfirmationDialog(BackupInformation item);

    void showError(String errorMessage);

    void showNoInternetError();

    void showNoBackupSettingsMessage();

    void openBackupSettingsScreen();

    void openRestoreBackupScreen();

    void navigateToBackupPlaceholder(BackupPlaceholderType placeholderType);

    void showBackupIsProcessingMessage();

    void showNoEnoughSpaceForBackupDialog();

    void showOnlyMobileNetworkAvailableDialog();

    void showLowBatteryLevelDialog();

    void showNoFreeDeviceSpaceDialog();

    /**
     * Immutable snapshot of the backup to be confirmed, holding which content types are included
     * and their total size. The fields are package-private, so only code in this package can read
     * them.
     */
    class BackupCreationConfirmationBundle {
      final boolean includeContacts;
      final boolean includeCalendars;
      final boolean includeVideos;
      final boolean includeImages;
      final boolean includeAudios;
      final long totalSize;

      public BackupCreationConfirmationBundle(
          boolean includeContacts,
          boolean includeCalendars,
          boolean includeVideos,
          boolean includeImages,
          boolean includeAudios,
          long totalSize) {
        this.includeContacts = includeContacts;
        this.includeCalendars = includeCalendars;
        this.includeVideos = includeVideos;
        this.includeImages = includeImages;
        this.includeAudios = includeAudios;
        this.totalSize = totalSize;
      }
    }
  }

  interface Presenter {
    void onCancelOperationConfirmed();

    void onCancelBackupClicked();

    void onCancelRestoreClicked(int restoreId);

    void onItemDeletePopupClicked(BackupInformation item);

    void onOpenRestoreBackupScreenClicked();

    void onBackupDeleteClicked(Backup item);

    void onOpenBackupSettingsScreenClicked();

    void onRemoveBackupPlanClicked();

    void onBackupSettingsMoreButtonClicked(android.view.View v);

    void onStartManualBackupClicked();

    /**
     * The boolean is the only input the confirmation passes back. The selected content types from
     * the confirmation bundle are not repeated here.
     */
    void onStartManualBackupConfirmed(boolean deleteBackupAfterFinish);

    void refreshAvailableBackupsAndPreview();

    void onStart();

    void onStop();
  }
}
