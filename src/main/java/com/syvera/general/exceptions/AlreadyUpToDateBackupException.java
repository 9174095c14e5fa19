/*
 * Unlike most sibling errors, this one carries a plain-language message instead of the class name.
 */
package com.syvera.general.exceptions;

public class AlreadyUpToDateBackupException extends BackupException {
    public AlreadyUpToDateBackupException() {
        super("backup is already up to date");
    }
}
