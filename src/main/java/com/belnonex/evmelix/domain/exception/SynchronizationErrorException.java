/*
 * Checked exception with a fixed default message, its class name, when built without arguments.
 */
package com.belnonex.evmelix.domain.exception;

public class SynchronizationErrorException extends Exception {
    public SynchronizationErrorException() {
        this("SynchronizationErrorException");
    }

    public SynchronizationErrorException(String message) {
        super(message);
    }
}
