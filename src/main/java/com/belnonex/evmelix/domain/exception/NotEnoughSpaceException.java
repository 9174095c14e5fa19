/*
 * IOException keeping its text only in a public field; super gets none, so getMessage() returns
 * null.
 */
package com.belnonex.evmelix.domain.exception;

import java.io.IOException;

public class NotEnoughSpaceException extends IOException {
    public final String message;

    public NotEnoughSpaceException(String message) {
        this.message = message;
    }
}
