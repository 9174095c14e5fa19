/*
 * Unchecked base for the backup errors; its package-private constructor restricts subclasses to
 * this package.
 */
package com.syvera.general.exceptions;

public abstract class BackupException extends RuntimeException {
    BackupException(String message) {
        super(message);
    }
}
