/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class LowBatteryLevelBackupException extends BackupException {
    public LowBatteryLevelBackupException() {
        super("LowBatteryLevelBackupException");
    }
}
