/*
 * Error for an interrupted restore, typed as a BackupException like the backup errors.
 */
package com.syvera.general.exceptions;

public class InterruptedRestoreException extends BackupException {
    public InterruptedRestoreException() {
        super("InterruptedRestoreException");
    }
}
