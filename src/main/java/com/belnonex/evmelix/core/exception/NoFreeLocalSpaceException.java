/*
 * Checked exception whose no-argument constructor supplies a fixed default message string.
 */
package com.belnonex.evmelix.core.exception;

public class NoFreeLocalSpaceException extends Exception {
    public NoFreeLocalSpaceException() {
        this("NoFreeSpaceException");
    }

    public NoFreeLocalSpaceException(String message) {
        super(message);
    }
}
