/*
 * Checked exception whose no-argument constructor uses the default message "Upload canceled".
 */
package com.belnonex.evmelix.core.exception;

public class UploadCanceledException extends Exception {
    public UploadCanceledException() {
        this("Upload canceled");
    }

    public UploadCanceledException(String message) {
        super(message);
    }
}
