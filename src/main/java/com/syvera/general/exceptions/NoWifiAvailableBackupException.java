/*
 * Backup error for no Wi-Fi connection; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class NoWifiAvailableBackupException extends BackupException {
    public NoWifiAvailableBackupException() {
        super("NoWifiAvailableBackupException");
    }
}
