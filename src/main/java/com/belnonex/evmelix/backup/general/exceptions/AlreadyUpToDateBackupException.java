/*
 * Unchecked BackupException carrying the fixed message "backup is already up to date".
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class AlreadyUpToDateBackupException extends BackupException {
    public AlreadyUpToDateBackupException() {
        super("backup is already up to date");
    }
}
