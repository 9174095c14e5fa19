/*
 * Error for failing to load available backups; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class LoadAvailableBackupsException extends BackupException {
    public LoadAvailableBackupsException() {
        super("LoadAvailableBackupsException");
    }
}
