/*
 * Unchecked base for backup failures; its package-private constructor limits subclasses to this
 * package.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public abstract class BackupException extends RuntimeException {
    BackupException(String message) {
        super(message);
    }
}
