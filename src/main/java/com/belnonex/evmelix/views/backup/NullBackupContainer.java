/*
 * Every callback and navigation request returns at once with no effect, so calls through this
 * object change no state and never navigate.
 */
package com.belnonex.evmelix.views.backup;

import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;

/**
 * No-op implementation of {@link BackupContainer}.
 */
public class NullBackupContainer implements BackupContainer {

    /**
     * Keeps no fields, so a single instance can be shared by any number of callers.
     */
    @Override
    public void showUploadScreen() {
    }

    /**
     * Both the display bundle and the boolean flag are ignored.
     */
    @Override
    public void onBackupContentChanged(EntityViewDisplayBundle entityViewDisplayBundle, boolean b) {
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onBackupViewNavigateBack() {
    }

    @Override
    public void navigateToBackupAndRestoreScreen() {
    }

    @Override
    public void navigateToBackupSettingsScreen() {
    }

    @Override
    public void navigateToAvailableBackupsScreen() {
    }

    /**
     * Backup information is neither read nor stored, so a null argument causes no error here.
     */
    @Override
    public void navigateToBackupDetailsScreen(BackupInformation backupInformation) {
    }

    @Override
    public void navigateToRestoreSection(BackupInformation backupInformation) {
    }

    @Override
    public void navigateToPlaceholderScreen(BackupPlaceholderType placeholderType) {
    }

    @Override
    public void forceNavigateToBackupDetailsScreen(BackupInformation backupInformation) {
    }
}
