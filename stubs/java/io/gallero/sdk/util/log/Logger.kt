// Stand-in for the scanner SDK's io.gallero.sdk.util.log.Logger (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.util.log

/** The log the scanner code writes to. */
interface Logger {
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun e(tag: String, message: String)
    fun logException(throwable: Throwable)

    /** Logs the name of the calling method. */
    fun logMethod()
}
