package app.timeline.source

import app.lock.LockManager

/**
 * Holders share access, while FailedState is an exclusive lock granted only while no holder is
 * present; each side blocks the other.
 */
class EntityLockManager : LockManager {

    private var locked: Boolean = false
    private val entities: MutableSet<AppDependencies> = mutableSetOf()

    @Synchronized
    override fun isLocked(): Boolean {
        return entities.isNotEmpty() || locked
    }

    /**
     * Throws ClassCastException when the entity is not an AppDependencies.
     */
    override fun isLockedBy(entity: Any): Boolean {
        return isLockedBy(entity as AppDependencies)
    }

    @Synchronized
    fun isLockedBy(entity: AppDependencies): Boolean {
        return when (entity) {
            is AppDependencies.Held -> entities.contains(entity)
            AppDependencies.FailedState -> locked
        }
    }

    override fun acquire(entity: Any) {
        acquire(entity as AppDependencies)
    }

    @Synchronized
    fun acquire(entity: AppDependencies) {
        // Throws IllegalStateException instead of returning false when the lock cannot be taken.
        val success = tryAcquire(entity)
        if (!success) {
            error("Failed to enforce lock for $entity")
        }
    }

    @Synchronized
    fun tryAcquire(entity: AppDependencies): Boolean {
        return when (entity) {
            is AppDependencies.Held -> {
                when (locked) {
                    true -> {
                        // Global lock has already been acquired by a caller
                        false
                    }
                    else -> {
                        // Add a lock reference
                        entities.add(entity)
                    }
                }
            }
            AppDependencies.FailedState -> {
                // Exclusive lock refuses while any holder remains; acquiring it again when already
                // locked still succeeds.
                if (entities.isEmpty()) {
                    locked = true
                    true
                } else false
            }
        }
    }

    override fun release(entity: Any) {
        release(entity as AppDependencies)
    }

    @Synchronized
    fun release(entity: AppDependencies) {
        when (entity) {
            is AppDependencies.Held -> {
                entities.remove(entity)
            }
            // Releasing the exclusive lock ignores who acquired it and leaves holders untouched.
            AppDependencies.FailedState -> locked = false
        }
    }

    @Synchronized
    override fun clear() {
        entities.clear()
        locked = false
    }
}
