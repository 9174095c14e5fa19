// Stand-in for the scanner SDK's io.gallero.sdk.util.log.StubLogger (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.util.log

/** A log that writes nothing. */
open class StubLogger : Logger {
    override fun d(tag: String, message: String) {}
    override fun i(tag: String, message: String) {}
    override fun e(tag: String, message: String) {}
    override fun logException(throwable: Throwable) {}
    override fun logMethod() {}
}
