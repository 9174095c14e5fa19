/*
 * Checked exception whose no-argument constructor uses the class name as its message text.
 */
package com.belnonex.evmelix.core.exception;

public class SynchronizationErrorException extends Exception {
    public SynchronizationErrorException() {
        this("SynchronizationErrorException");
    }

    public SynchronizationErrorException(String message) {
        super(message);
    }
}
