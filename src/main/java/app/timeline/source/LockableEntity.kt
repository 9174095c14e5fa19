package app.timeline.source

/**
 * What EntityLockManager locks: a source held among others (shared), or the exclusive lock that is
 * granted only while no source is held.
 */
sealed class LockableEntity {

    /** A shared lock held for one source; each instance is a lock of its own. */
    open class Held : LockableEntity()

    /** The exclusive lock. */
    object FailedState : LockableEntity()
}
