/*
 * Unchecked BackupException subtype with a fixed message, so callers can tell this failure apart
 * by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class NotAllNecessaryPermissionsGrantedException extends BackupException {
    public NotAllNecessaryPermissionsGrantedException() {
        super("NotAllNecessaryPermissionsGrantedException");
    }
}
