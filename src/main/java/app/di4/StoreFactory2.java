/*
 * Shared factory whose get() returns LibraryProvisionFactory.provideIdGenerator(), throwing
 * NullPointerException on null; getInstance always returns one instance.
 */
package app.di4;

import ids.IdGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory2 implements Factory {
    public static StoreFactory2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static IdGenerator provideStore() {
        return (IdGenerator) Preconditions.checkNotNull(LibraryProvisionFactory.provideIdGenerator());
    }

    @Override
    public IdGenerator get() {
        return provideStore();
    }

    /**
     * Lazy holder: the instance is built on the first getInstance call and exactly once, guarded
     * by class initialization.
     */
    private static abstract class InstanceHolder {
        private static final StoreFactory2 instance = new StoreFactory2();

        static StoreFactory2 getInstance() {
            return instance;
        }
    }
}
