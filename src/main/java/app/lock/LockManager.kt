package app.lock

/**
 * Grants locks on entities: shared ones that several holders may take at once, and an exclusive
 * one that excludes them (see app.timeline.source.EntityLockManager).
 */
interface LockManager {

    /** Some lock, shared or exclusive, is held. */
    fun isLocked(): Boolean

    fun isLockedBy(entity: Any): Boolean

    /** Takes the lock for entity, or throws when it can't be had. */
    fun acquire(entity: Any)

    fun release(entity: Any)

    /** Drops every lock. */
    fun clear()
}
