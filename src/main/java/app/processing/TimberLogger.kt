/*
 * Routes Logger2 calls to Timber's static API. Constructing an instance plants the given tree
 * globally, so each new instance adds another tree, and every planted tree receives every call.
 * Tagged calls are formatted as tag, space, message, and logError goes to Timber.wtf.
 */
package app.processing

import app.log.Logger2

class TimberLogger(tree: timber.log.Timber.Tree) : Logger2 {
    init {
        timber.log.Timber.plant(tree)
    }

    override fun logDebug(tag: String, message: String) = timber.log.Timber.d("%s %s", tag, message)
    override fun logInfo(tag: String, message: String) = timber.log.Timber.i("%s %s", tag, message)
    override fun logWarning(tag: String, message: String) = timber.log.Timber.w("%s %s", tag, message)
    override fun logError(message: String?, throwable: Throwable?) =
        timber.log.Timber.wtf(throwable, message)

    override fun logFatal(message: String?, throwable: Throwable?) =
        timber.log.Timber.e(throwable, message)

    override fun logVerbose(tag: String, message: String) = timber.log.Timber.v("%s %s", tag, message)
    override fun logException(message: String?, throwable: Throwable?) =
        timber.log.Timber.e(throwable, message)

}
