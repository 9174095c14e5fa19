/*
 * Checked exception; the no-argument form uses the class's simple name as its message.
 */
package com.belnonex.evmelix.domain.exception;

public class FileIsNotFullyCachedException extends Exception {
    public FileIsNotFullyCachedException() {
        this("FileIsNotFullyCachedException");
    }

    public FileIsNotFullyCachedException(String message) {
        super(message);
    }
}
