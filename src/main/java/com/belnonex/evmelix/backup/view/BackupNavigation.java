/*
 * Navigation commands for moving between the backup screens; extending BackupSelectionListener
 * means every implementer also handles selection, and EmptyBackupView implements it through
 * BackupView as no-ops.
 */
package com.belnonex.evmelix.backup.view;

import app.backup5.BackupSummary;
import app.placeholder.PlaceholderType;

public interface BackupNavigation extends BackupSelectionListener {
    void showBackupSetup(PlaceholderType placeholderType);

    void showAvailableBackups();

    void showBackupSettings();

    void showBackupDetails(BackupSummary summary);

    void showBackupAndRestore();

    void openBackupDetails(BackupSummary summary);
}
