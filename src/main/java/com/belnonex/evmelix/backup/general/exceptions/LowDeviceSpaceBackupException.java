/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class LowDeviceSpaceBackupException extends BackupException {
    public LowDeviceSpaceBackupException() {
        super("LowDeviceSpaceBackupException");
    }
}
