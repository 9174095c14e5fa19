/*
 * Checked exception defaulting to its class name as message.
 */
package com.belnonex.evmelix.domain.exception;

public class UploadFileException extends Exception {
    public UploadFileException() {
        this("UploadFileException");
    }

    public UploadFileException(String message) {
        super(message);
    }
}
