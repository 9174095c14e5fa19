package app.backup10;

import java.util.List;

import qq.z_2;

/**
 * Holds backups, reports which exist and whether any do, and saves a list of files.
 */
public interface BackupStore {
    z_2 getAvailableBackups();
    z_2 hasAvailableBackups();
    void save(List files);
}
