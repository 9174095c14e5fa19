/*
 * Handler that only logs the exception's stack trace and returns normally, so the error does not
 * propagate past the handler.
 */
package com.belnonex.evmelix.core.exception;

import com.belnonex.evmelix.core.logger.Logger;

public class LogTryCatchExceptionHandler extends TryCatchExceptionHandler {

    private final Logger logger;

    public LogTryCatchExceptionHandler(Logger logger) {
        this.logger = logger;
    }

    @Override
    protected void handleException(Exception e) {
        logger.printStackTrace(e);
    }

}
