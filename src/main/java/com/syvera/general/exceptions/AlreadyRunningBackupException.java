/*
 * Backup error for a backup that is already running; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class AlreadyRunningBackupException extends BackupException {
    public AlreadyRunningBackupException() {
        super("AlreadyRunningBackupException");
    }
}
