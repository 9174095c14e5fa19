// Stand-in for the scanner SDK's io.gallero.sdk.util.log.LoggerProvider (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.util.log

/** Holds the log of the scanner code; a silent one until the SDK's initializer sets another. */
object LoggerProvider {
    private var current: Logger = StubLogger()

    val logger: Logger
        @JvmName("logger") get() = current

    @JvmStatic
    fun getLogger(): Logger = current

    @JvmStatic
    fun setLogger(logger: Logger) {
        current = logger
    }
}
