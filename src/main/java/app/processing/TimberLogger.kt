package app.processing

import app.log.Logger2

/**
 * Tag and message are joined by one space, for example "Net" and "ok" give "Net ok".
 */
class TimberLogger(tree: logging.LogUtil.Tree) : Logger2 {
    /**
     * Building an instance plants the tree on the shared Root, which has a global effect.
     */
    init {
        logging.LogUtil.Root.plant(tree)
    }

    override fun logDebug(tag: String, message: String) = logging.LogUtil.Root.d("%s %s", tag, message)
    override fun logInfo(tag: String, message: String) = logging.LogUtil.Root.i("%s %s", tag, message)
    override fun logWarning(tag: String, message: String) = logging.LogUtil.Root.w("%s %s", tag, message)
    override fun logError(message: String?, throwable: Throwable?) =
        logging.LogUtil.Root.wtf(throwable, message)

    override fun logFatal(message: String?, throwable: Throwable?) =
        logging.LogUtil.Root.e(throwable, message)

    override fun logVerbose(tag: String, message: String) = logging.LogUtil.Root.v("%s %s", tag, message)
    override fun logException(message: String?, throwable: Throwable?) =
        logging.LogUtil.Root.exception(throwable, message)

}
