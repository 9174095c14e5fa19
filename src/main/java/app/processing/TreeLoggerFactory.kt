package app.processing

/**
 * Each call builds a new TimberLogger, which plants the given tree on Root.
 */
class TreeLoggerFactory : ResultFactory {
    override fun create(tree: logging.LogUtil.Tree): TimberLogger {
        return TimberLogger(tree)
    }
}
