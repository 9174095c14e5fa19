package app.backup10;

import qq.z_2;

/**
 * Narrow view that only answers which backups are available.
 */
public interface BackupAvailability {
    z_2 getAvailableBackups();
}
