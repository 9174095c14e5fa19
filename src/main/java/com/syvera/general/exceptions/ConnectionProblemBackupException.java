/*
 * Backup error for a connection problem; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class ConnectionProblemBackupException extends BackupException {
    public ConnectionProblemBackupException() {
        super("ConnectionProblemBackupException");
    }
}
