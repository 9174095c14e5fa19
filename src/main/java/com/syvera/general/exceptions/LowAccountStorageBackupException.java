/*
 * Backup error for low account storage; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class LowAccountStorageBackupException extends BackupException {
    public LowAccountStorageBackupException() {
        super("LowAccountStorageBackupException");
    }
}
