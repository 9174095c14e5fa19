/*
 * Backup error for a low battery level; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class LowBatteryLevelBackupException extends BackupException {
    public LowBatteryLevelBackupException() {
        super("LowBatteryLevelBackupException");
    }
}
