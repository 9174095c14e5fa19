/*
 * Resolves any class name to null, ignoring the given name.
 */
package app.work

object NullWorkerNameResolver : WorkerNameResolver() {
    override fun resolveName(className: String): Void? {
        return null
    }
}
