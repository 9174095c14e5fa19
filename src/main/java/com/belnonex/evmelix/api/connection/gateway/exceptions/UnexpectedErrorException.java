/*
 * Checked exception carrying a caller-supplied message; the no-argument form uses the class name
 * as its message.
 */
package com.belnonex.evmelix.api.connection.gateway.exceptions;

public class UnexpectedErrorException extends Exception {
    public UnexpectedErrorException() {
        this("UnexpectedErrorException");
    }

    public UnexpectedErrorException(String message) {
        super(message);
    }
}
