/*
 * Tracks two mutually exclusive kinds of lock: any number of distinct Held entities, or the single
 * FailedState flag. tryAcquire grants Held only while the flag is clear, and grants FailedState
 * only while no Held entity is present. acquire turns a refusal into an IllegalStateException.
 * State is read and written only inside @Synchronized members; the Any overloads cast and delegate
 * to them.
 */
package app.timeline.source

import app.lock.LockManager

class EntityLockManager : LockManager {

    private var locked: Boolean = false
    /**
     * A Set, so acquiring an equal Held twice makes entities.add return false and acquire throw.
     */
    private val entities: MutableSet<LockableEntity> = mutableSetOf()

    @Synchronized
    override fun isLocked(): Boolean {
        return entities.isNotEmpty() || locked
    }

    /**
     * Throws ClassCastException when the entity is not a LockableEntity.
     */
    override fun isLockedBy(entity: Any): Boolean {
        return isLockedBy(entity as LockableEntity)
    }

    @Synchronized
    fun isLockedBy(entity: LockableEntity): Boolean {
        return when (entity) {
            is LockableEntity.Held -> entities.contains(entity)
            LockableEntity.FailedState -> locked
        }
    }

    override fun acquire(entity: Any) {
        acquire(entity as LockableEntity)
    }

    @Synchronized
    fun acquire(entity: LockableEntity) {
        val success = tryAcquire(entity)
        if (!success) {
            error("Failed to enforce lock for $entity")
        }
    }

    @Synchronized
    fun tryAcquire(entity: LockableEntity): Boolean {
        return when (entity) {
            is LockableEntity.Held -> {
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
            LockableEntity.FailedState -> {
                if (entities.isEmpty()) {
                    // Acquiring FailedState again while it is set still succeeds, with no count
                    // kept, so one release clears it.
                    locked = true
                    true
                } else false
            }
        }
    }

    override fun release(entity: Any) {
        release(entity as LockableEntity)
    }

    @Synchronized
    fun release(entity: LockableEntity) {
        when (entity) {
            is LockableEntity.Held -> {
                // Releasing a Held that isn't present does nothing.
                entities.remove(entity)
            }
            LockableEntity.FailedState -> locked = false
        }
    }

    @Synchronized
    override fun clear() {
        entities.clear()
        locked = false
    }
}
