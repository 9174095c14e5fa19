/*
 * Implements LockManager as a synchronized set of string keys: acquiring adds a key, releasing
 * removes it, and the manager counts as locked while any key is present.
 */
package app.store

import java.util.Collections
import app.lock.LockManager

class EntityStore : LockManager {
    private val entities: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * The argument is cast to String, so any other type throws ClassCastException; acquiring the
     * same key twice still stores one entry.
     */
    override fun acquire(entity: Any) {
        addEntity(entity as String)
    }

    override fun clear() {
        entities.clear()
    }

    /**
     * Because entries live in a set, one release removes the key however many times it was
     * acquired.
     */
    override fun release(entity: Any) {
        removeEntity(entity as String)
    }

    // True when at least one entity is stored.
    override fun isLocked(): Boolean {
        return entities.isNotEmpty()
    }

    override fun isLockedBy(entity: Any): Boolean = containsEntity(entity as String)

    fun containsEntity(entity: String): Boolean {
        return entity in entities
    }

    fun addEntity(entity: String) {
        entities.add(entity)
    }

    fun removeEntity(entity: String) {
        entities.remove(entity)
    }
}
