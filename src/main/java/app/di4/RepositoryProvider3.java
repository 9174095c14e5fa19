/*
 * Supplies a NetworkAvailability from the static WorkerDefaults.createLockingDelegate, which takes
 * no inputs.
 */
package app.di4;

import availability.NetworkAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider3
    implements Factory {

    public RepositoryProvider3() {
    }

    /**
     * create always returns the single instance held by Holder, which is built the first time
     * Holder is used, so the factory object itself is shared. Each get() still calls
     * createLockingDelegate again.
     */
    public static RepositoryProvider3 create() {
        return Holder.instance();
    }

    public static NetworkAvailability provideRepository() {
        return Preconditions.checkNotNullFromProvides(WorkerDefaults.createLockingDelegate());
    }

    @Override
    public NetworkAvailability get() {
        return provideRepository();
    }

    private static abstract class Holder {
        private static final RepositoryProvider3 INSTANCE = new RepositoryProvider3();

        static RepositoryProvider3 instance() {
            return INSTANCE;
        }
    }
}
