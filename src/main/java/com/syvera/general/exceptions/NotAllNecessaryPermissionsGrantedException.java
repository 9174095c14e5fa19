/*
 * Backup error for missing required permissions; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class NotAllNecessaryPermissionsGrantedException extends BackupException {
    public NotAllNecessaryPermissionsGrantedException() {
        super("NotAllNecessaryPermissionsGrantedException");
    }
}
