/*
 * Backup error for the all-permissions-denied case; its message repeats the class name.
 */
package com.syvera.general.exceptions;

public class AllPermissionsDeniedBackupException extends BackupException {
    public AllPermissionsDeniedBackupException() {
        super("AllPermissionsDeniedBackupException");
    }
}
