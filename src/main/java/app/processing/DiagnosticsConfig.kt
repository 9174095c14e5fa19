/*
 * A Timber tree that discards everything: isLoggable returns false and log does nothing.
 */
package app.processing

class DiagnosticsConfig : timber.log.Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return false
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
