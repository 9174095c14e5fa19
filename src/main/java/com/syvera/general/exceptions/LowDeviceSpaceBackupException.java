/*
 * Backup error for low device space; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class LowDeviceSpaceBackupException extends BackupException {
    public LowDeviceSpaceBackupException() {
        super("LowDeviceSpaceBackupException");
    }
}
