package app.store

import java.util.Collections
import uh.LockManager

class EntityStore : LockManager<String> {
    /**
     * Each single call is atomic, but check-then-add sequences by callers are not atomic without
     * locking on this set.
     */
    private val entities: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    override fun add(element: String) {
        addEntity(element)
    }

    override fun clear() {
        entities.clear()
    }

    override fun remove(element: String) {
        removeEntity(element)
    }

    // True when at least one entity is stored.
    override fun isEmpty(): Boolean {
        return entities.isNotEmpty()
    }

    /**
     * Overrides route through the entity methods so both entry points share one set.
     */
    override fun contains(element: String): Boolean = containsEntity(element)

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
