package de.belnonex.backupsdk.Migrations;

import core.BackupEntry;

/**
 * Cleanup run on existing remote entries.
 */
public interface IMigrations {
    void deleteZipIfExistsOutsideOfBackupFolder(BackupEntry entry);
}
