/*
 * Unchecked BackupException subtype whose type alone identifies this failure to callers.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class LowAccountStorageBackupException extends BackupException {
    public LowAccountStorageBackupException() {
        super("LowAccountStorageBackupException");
    }
}
