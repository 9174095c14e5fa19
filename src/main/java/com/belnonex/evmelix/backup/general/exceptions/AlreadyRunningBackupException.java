/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class AlreadyRunningBackupException extends BackupException {
    public AlreadyRunningBackupException() {
        super("AlreadyRunningBackupException");
    }
}
