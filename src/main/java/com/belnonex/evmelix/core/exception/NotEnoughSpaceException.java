/*
 * IOException subtype that carries the name of the file that failed and leaves its message null.
 */
package com.belnonex.evmelix.core.exception;

public class NotEnoughSpaceException extends java.io.IOException {
    
    public final String failedFileName;

    public NotEnoughSpaceException(String failedFileName) {
        this.failedFileName = failedFileName;
    }
}
