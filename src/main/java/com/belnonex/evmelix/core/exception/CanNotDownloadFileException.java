package com.belnonex.evmelix.core.exception;

/**
 * Exception is thrown if it is impossible to download a file.
 */
public class CanNotDownloadFileException extends Exception {

    /**
     * Keeps the cause so the underlying failure is still visible.
     */
    public CanNotDownloadFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
