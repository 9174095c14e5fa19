/*
 * Checked exception whose no-argument constructor falls back to the class name as its message
 * text.
 */
package com.belnonex.evmelix.core.exception;

public class FileIsNotFullyCachedException extends Exception {
    public FileIsNotFullyCachedException() {
        this("FileIsNotFullyCachedException");

    }

    public FileIsNotFullyCachedException(String message) {
        super(message);
    }
}
