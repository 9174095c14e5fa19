package com.belnonex.evmelix.backup.view;

import app.backup5.BackupSummary;

/**
 * Callback to be invoked when backup is selected
 */
public interface BackupSelectionListener {
    /**
     * Implementations treat a null summary as no selection.
     */
    void showSelectedBackup(BackupSummary summary);
}
