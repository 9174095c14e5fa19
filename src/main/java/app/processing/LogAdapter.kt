/*
 * Forwards each Logger2 call to the Log2 method written on its own line, so the target level is
 * the one named there. A null message becomes an empty string before it reaches Log2.
 */
package app.processing

import app.log.Log2
import app.log.Logger2

class LogAdapter : Logger2 {
    override fun logDebug(tag: String, message: String) = Log2.debug(tag, message)
    override fun logInfo(tag: String, message: String) = Log2.verbose(tag, message)
    override fun logWarning(tag: String, message: String) = Log2.info(tag, message)
    override fun logError(message: String?, throwable: Throwable?) = Log2.debugWithException(message ?: "", throwable)
    override fun logFatal(message: String?, throwable: Throwable?) = Log2.errorWithException(message ?: "", throwable)
    override fun logVerbose(tag: String, message: String) = Log2.error(tag, message)
    override fun logException(message: String?, throwable: Throwable?) = Log2.warnWithException(message ?: "", throwable)

}
