/*
 * Checked exception; built without arguments it carries a short canceled-upload message.
 */
package com.belnonex.evmelix.domain.exception;

public class UploadCanceledException extends Exception {
    public UploadCanceledException() {
        this("Upload canceled");
    }

    public UploadCanceledException(String message) {
        super(message);
    }
}
