/*
 * Backup error for a failed delete; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class DeleteBackupException extends BackupException {
    public DeleteBackupException() {
        super("DeleteBackupException");
    }
}
