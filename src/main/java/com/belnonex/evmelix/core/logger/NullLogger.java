/*
 * Implements Logger by discarding every throwable it is given.
 */
package com.belnonex.evmelix.core.logger;

public class NullLogger implements Logger {

    @Override
    public void printStackTrace(Throwable t) {

    }
}
