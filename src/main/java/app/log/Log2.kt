/*
 * Static logging facade that forwards to the single Logger2 given to setLogger. Until one is set,
 * every call is dropped without error.
 */
package app.log

object Log2 {

    /**
     * This is null until setLogger is called, and each call checks it again.
     */
    private var logger: Logger2? = null

    @JvmStatic
    fun setLogger(logger: Logger2) {
        this.logger = logger
    }

    @JvmStatic
    fun verbose(tag: String, message: String) {
        // The level used is whatever Logger2 call a method forwards to: verbose goes to logInfo,
        // info to logWarning, and error to logVerbose.
        logger?.logInfo(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        logger?.logDebug(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        logger?.logWarning(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        logger?.logVerbose(tag, message)
    }

    /**
     * The first argument is passed on as the message; ChangedDirectoryWatcher passes a class name
     * here.
     */
    @JvmStatic
    fun errorWithException(message: String, throwable: Throwable?) {
        logger?.logException(message, throwable)
    }

    @JvmStatic
    fun warnWithException(message: String, throwable: Throwable?) {
        logger?.logError(message, throwable)
    }

    @JvmStatic
    fun debugWithException(message: String, throwable: Throwable?) {
        // Forwards to logFatal, which is the call KeyFileRefresher reaches for failed saves.
        logger?.logFatal(message, throwable)
    }

}
