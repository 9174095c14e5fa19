package app.work

/**
 * Maps a worker class name to what the resolver finds for it.
 */
abstract class WorkerNameResolver {
    abstract fun resolveName(className: String): Void?
}
