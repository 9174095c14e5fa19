/*
 * Builds, afresh on each call, a new EntityStore as the LockManager and a raw AtomicReference that
 * starts empty.
 */
package app.di4;

import app.lock.LockManager;
import app.store.EntityStore;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonsModule {
    public final LockManager newEventBus() {
        return new EntityStore();
    }

    public final AtomicReference createPendingReference() {
        return new AtomicReference((Object) null);
    }
}
