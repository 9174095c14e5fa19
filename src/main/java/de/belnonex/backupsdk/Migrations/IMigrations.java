package de.belnonex.backupsdk.Migrations;

import app.backup15.BackupEntry;

/**
 * Cleanup run on existing remote entries.
 */
public interface IMigrations {
    void deleteZipIfExistsOutsideOfBackupFolder(BackupEntry entry);
}
