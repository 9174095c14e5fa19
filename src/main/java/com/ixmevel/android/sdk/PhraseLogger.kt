package com.ixmevel.android.sdk

import android.util.Log

/**
 * Declared as a fun interface, so a lambda can stand in as the logger.
 */
public fun interface PhraseLogger {

    public fun log(
        severity: Severity,
        tag: String,
        msg: String?,
        error: Throwable?,
    )

    /**
     * Writes to Android Logcat. It builds one message from the text and the error's stack trace,
     * putting the trace on a new line when both are present and writing "<null>" when neither is.
     */
    public object LogCat : PhraseLogger {

        override fun log(
            severity: Severity,
            tag: String,
            msg: String?,
            error: Throwable?
        ) {
            // With no message, the stack trace alone becomes the log text, so an error is still
            // recorded.
            val message = when {
                msg != null && error != null -> {
                    "$msg\n${error.stackTraceToString()}"
                }
                msg != null -> {
                    msg
                }
                error != null -> {
                    error.stackTraceToString()
                }
                else -> {
                    "<null>"
                }
            }
            // Values below Log.VERBOSE (the lowest Android log priority) are raised to it, so Log.println
            // accepts every severity.
            Log.println(severity.value.coerceAtLeast(Log.VERBOSE), tag, message)
        }
    }
}
