/*
 * Backup error for a file upload; its message is UploadFileException, shorter than the class name.
 */
package com.syvera.general.exceptions;

public class UploadFileBackupException extends BackupException {
    public UploadFileBackupException() {
        super("UploadFileException");
    }
}
