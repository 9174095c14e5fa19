/*
 * Handler that logs an exception's stack trace and then throws a RuntimeException. The trace is
 * logged first because the RuntimeException carries only the message text.
 */
package com.belnonex.evmelix.core.exception;

import com.belnonex.evmelix.core.logger.Logger;

public class FatalTryCatchExceptionHandler extends TryCatchExceptionHandler {

    private final Logger logger;

    public FatalTryCatchExceptionHandler(Logger logger) {
        this.logger = logger;
    }

    @Override
    protected void handleException(Exception e) {
        logger.printStackTrace(e);
        throw new RuntimeException(e.getMessage());
    }

}
