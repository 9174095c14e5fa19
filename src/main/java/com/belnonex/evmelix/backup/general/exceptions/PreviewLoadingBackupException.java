/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class PreviewLoadingBackupException extends BackupException {
    public PreviewLoadingBackupException() {
        super("PreviewLoadingBackupException");
    }
}
