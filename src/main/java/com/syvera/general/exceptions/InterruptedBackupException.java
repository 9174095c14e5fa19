/*
 * Backup error for an interrupted backup; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class InterruptedBackupException extends BackupException {
    public InterruptedBackupException() {
        super("InterruptedBackupException");
    }
}
