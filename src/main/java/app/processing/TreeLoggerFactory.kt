/*
 * Builds a TimberLogger, which plants the given tree in Timber when constructed.
 */
package app.processing

class TreeLoggerFactory : ResultFactory {
    override fun create(tree: timber.log.Timber.Tree): TimberLogger {
        return TimberLogger(tree)
    }
}
