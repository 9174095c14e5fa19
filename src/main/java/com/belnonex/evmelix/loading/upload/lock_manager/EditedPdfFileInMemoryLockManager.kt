/*
 * Holds locked string keys in memory. The copy-on-write set allows lock, unlock and query calls to
 * run concurrently.
 */
package com.belnonex.evmelix.loading.upload.lock_manager

import java.util.concurrent.CopyOnWriteArraySet

class EditedPdfFileInMemoryLockManager : LockManager<String> {

    private val lockedEntities: MutableSet<String> = CopyOnWriteArraySet<String>()

    /**
     * A null key is ignored. Locking the same key twice stores one entry, so a single unlock frees
     * it.
     */
    override fun lock(entity: String?) {
        entity?.let {
            lockedEntities.add(it)
        }
    }

    override fun unlock(entity: String?) {
        entity?.let {
            lockedEntities.remove(it)
        }
    }

    override fun isLocked(entity: String?): Boolean {
        return entity != null && lockedEntities.contains(entity)
    }

}
