/*
 * Backup error for a file download; its message is DownloadFileException, shorter than the class
 * name.
 */
package com.syvera.general.exceptions;

public class DownloadFileBackupException extends BackupException {
    public DownloadFileBackupException() {
        super("DownloadFileException");
    }
}
