/*
 * Declares locking, unlocking and lock-state checks for entities of any type.
 */
package com.belnonex.evmelix.loading.upload.lock_manager;

public interface LockManager<Entity> {

    void lock(Entity entity);

    void unlock(Entity entity);

    boolean isLocked(Entity entity);
}
