package app.backup10;

import qq.z_2;

/**
 * Producers of backup lists and of the backups that can still be restored.
 */
public interface BackupSource {
    z_2 getBackupList();
    z_2 getAvailableBackups();
}
