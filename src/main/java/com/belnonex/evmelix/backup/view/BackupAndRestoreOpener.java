/*
 * Single-method callback through which callers request the backup-and-restore screen.
 */
package com.belnonex.evmelix.backup.view;

public interface BackupAndRestoreOpener {
    void openBackupAndRestore();
}
