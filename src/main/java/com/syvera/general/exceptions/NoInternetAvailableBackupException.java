/*
 * Backup error for no internet connection; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class NoInternetAvailableBackupException extends BackupException {
    public NoInternetAvailableBackupException() {
        super("NoInternetAvailableBackupException");
    }
}
