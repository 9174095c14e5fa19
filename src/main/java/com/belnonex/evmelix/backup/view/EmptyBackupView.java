/*
 * No-op BackupView whose every method returns without doing anything, for use where a BackupView
 * is required but nothing should react. Because it implements the whole interface, a new method in
 * BackupView, BackupNavigation, BackupSelectionListener or Completion needs a matching override
 * here unless it has a default body.
 */
package com.belnonex.evmelix.backup.view;

import app.backup5.BackupSummary;
import app.model3.Item;
import app.placeholder.PlaceholderType;

public class EmptyBackupView implements BackupView {
    @Override
    public void showMessage(Item item, boolean restricted) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void showBackupSetup(PlaceholderType placeholderType) {

    }

    @Override
    public void showAvailableBackups() {

    }

    @Override
    public void showBackupSettings() {

    }

    @Override
    public void showBackupDetails(BackupSummary summary) {

    }

    @Override
    public void showBackupAndRestore() {

    }

    @Override
    public void openBackupDetails(BackupSummary summary) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showSelectedBackup(BackupSummary summary) {

    }
}
