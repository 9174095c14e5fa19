/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class DeleteBackupException extends BackupException {
    public DeleteBackupException() {
        super("DeleteBackupException");
    }
}
