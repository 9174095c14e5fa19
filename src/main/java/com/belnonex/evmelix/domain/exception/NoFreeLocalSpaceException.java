/*
 * IOException subtype; the no-argument constructor fills in a fixed default message instead of
 * none.
 */
package com.belnonex.evmelix.domain.exception;

import java.io.IOException;

public class NoFreeLocalSpaceException extends IOException {
    public NoFreeLocalSpaceException() {
        this("NoFreeSpaceException");
    }

    public NoFreeLocalSpaceException(String message) {
        super(message);
    }
}
