/*
 * Checked exception whose no-argument constructor falls back to the class name as its message.
 */
package com.belnonex.evmelix.core.exception;

public class UploadFileException extends Exception {
    public UploadFileException() {
        this("UploadFileException");
    }

    public UploadFileException(String message) {
        super(message);
    }
}
