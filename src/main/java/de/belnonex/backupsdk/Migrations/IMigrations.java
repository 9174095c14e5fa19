/*
 * Migration step that cleans up one storage member; Migrations implements it.
 */
package de.belnonex.backupsdk.Migrations;

import de.belnonex.backupsdk.App.IMember;

public interface IMigrations {
    void deleteZipIfExistsOutsideOfBackupFolder(IMember entry);
}
