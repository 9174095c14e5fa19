/*
 * Checked exception; built without an argument, its message is the class name as a string.
 */
package com.belnonex.evmelix.domain.exception;

public class CorruptedBitmapException extends Exception {
    public CorruptedBitmapException(){
        this("CorruptedBitmapException");
    }
    public CorruptedBitmapException(String message) {
        super(message);
    }
}
