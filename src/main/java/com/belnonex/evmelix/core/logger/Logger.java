/*
 * Declares a stack-trace logging method plus a Mode enum with NONE and ERRORS.
 */
package com.belnonex.evmelix.core.logger;

public interface Logger {

    void printStackTrace(Throwable t);

    enum Mode {
        NONE,
        ERRORS
    }


}
