/*
 * Navigation targets for the backup screens. To RestoreSectionNavigation it adds available
 * backups, settings, backup-and-restore, details, placeholder and a forced variant of details.
 */
package com.belnonex.evmelix.views.backup;

import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;

public interface BackupNavigation extends RestoreSectionNavigation {
    void navigateToAvailableBackupsScreen();

    void navigateToBackupSettingsScreen();

    void navigateToBackupAndRestoreScreen();

    void navigateToBackupDetailsScreen(BackupInformation backupInformation);

    void navigateToPlaceholderScreen(BackupPlaceholderType placeholderType);

    void forceNavigateToBackupDetailsScreen(BackupInformation backupInformation);
}
