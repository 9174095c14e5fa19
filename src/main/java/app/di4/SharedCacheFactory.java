/*
 * Supplies a LockManager from SingletonsModule.newEventBus, which builds a new EntityStore per
 * call, so two gets on this factory return distinct objects.
 */
package app.di4;

import app.lock.LockManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCacheFactory implements Factory {
    private final SingletonsModule module;

    public SharedCacheFactory(SingletonsModule module) {
        this.module = module;
    }

    public static SharedCacheFactory create(SingletonsModule module) {
        return new SharedCacheFactory(module);
    }

    @Override
    public LockManager get() {
        return provide(this.module);
    }

    public static LockManager provide(SingletonsModule instance) {
        // Dagger's check throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(instance.newEventBus());
    }
}
