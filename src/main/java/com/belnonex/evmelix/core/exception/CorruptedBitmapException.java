/*
 * Checked exception whose no-argument constructor uses the class name as its message.
 */
package com.belnonex.evmelix.core.exception;

public class CorruptedBitmapException extends Exception {
    public CorruptedBitmapException() {
        this("CorruptedBitmapException");
    }

    public CorruptedBitmapException(String message) {
        super(message);
    }
}
