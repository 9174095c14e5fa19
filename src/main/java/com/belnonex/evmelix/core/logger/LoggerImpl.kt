/*
 * Prints stack traces to standard error only when constructed in ERRORS mode; every other mode
 * discards them silently.
 */
package com.belnonex.evmelix.core.logger

class LoggerImpl(private val mode: Logger.Mode) : Logger {

    override fun printStackTrace(throwable: Throwable) {
        executeIfAppropriateMode {
            throwable.printStackTrace()
        }
    }

    private inline fun executeIfAppropriateMode(body: () -> Unit) {
        if (mode == Logger.Mode.ERRORS) {
            body()
        }
    }
}
