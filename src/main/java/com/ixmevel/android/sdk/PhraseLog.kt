/*
 * Routes SDK log messages through a replaceable logger and drops those below a configurable
 * threshold. Every shortcut funnels into log, which compares numeric severity values against
 * logLevel and tags each message "Phrase OTA". Errors thrown by the configured logger do not reach
 * the caller.
 */
package com.ixmevel.android.sdk

public object PhraseLog {

    @JvmStatic
    public var logger: PhraseLogger = PhraseLogger.LogCat

    @JvmStatic
    public var logLevel: Severity = Severity.Info

    internal fun d(msg: String?, error: Throwable? = null) {
        log(Severity.Debug, msg, error)
    }

    internal fun e(msg: String?, error: Throwable? = null) {
        log(Severity.Error, msg, error)
    }

    internal fun i(msg: String?, error: Throwable? = null) {
        log(Severity.Info, msg, error)
    }

    internal fun log(severity: Severity, msg: String?, error: Throwable? = null) {
        if (severity.value >= logLevel.value) {
            // Catching here keeps a faulty custom logger from throwing into the code that logged,
            // and its failure is printed to standard output instead.
            val logResult = runCatching {
                logger.log(severity, "Phrase OTA", msg, error)
            }
            logResult.onFailure {
                println(
                    "[Phrase OTA Logger] Error while invoking the actual Logger\n" +
                            it.stackTraceToString()
                )
            }
        }
    }

    internal fun v(msg: String?, error: Throwable? = null) {
        log(Severity.Verbose, msg, error)
    }

    internal fun vv(msg: String?, error: Throwable? = null) {
        log(Severity.VeryVerbose, msg, error)
    }

    internal fun w(msg: String?, error: Throwable? = null) {
        log(Severity.Warning, msg, error)
    }
}
