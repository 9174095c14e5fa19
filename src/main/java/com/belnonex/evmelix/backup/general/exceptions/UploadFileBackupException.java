/*
 * Unchecked BackupException subtype with a fixed message, matched by its type.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class UploadFileBackupException extends BackupException {
    public UploadFileBackupException() {
        super("UploadFileException");
    }
}
