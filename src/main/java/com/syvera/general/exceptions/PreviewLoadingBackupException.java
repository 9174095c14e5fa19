/*
 * Backup error for a failed preview load; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class PreviewLoadingBackupException extends BackupException {
    public PreviewLoadingBackupException() {
        super("PreviewLoadingBackupException");
    }
}
