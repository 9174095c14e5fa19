/*
 * Shared factory whose get() returns the Describer from
 * ViewModelModule2.Companion.provideDescriber, throwing NullPointerException on null; getInstance
 * hands out one instance.
 */
package app.di4;

import app.util3.Describer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory4 implements Factory {
    public static ServiceFactory4 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Describer provideService() {
        return (Describer) Preconditions.checkNotNull(ViewModelModule2.Companion.provideDescriber());
    }

    @Override
    public Describer get() {
        return provideService();
    }

    /**
     * Lazy holder: the instance is created at the first getInstance call, once, and thread-safely
     * through class initialization.
     */
    private static abstract class InstanceHolder {
        private static final ServiceFactory4 instance = new ServiceFactory4();

        static ServiceFactory4 getInstance() {
            return instance;
        }
    }
}
