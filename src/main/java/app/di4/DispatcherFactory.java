/*
 * Hands out a ValueHolder built by StoreProvider.create, which makes a new ValueHolder on each
 * call. Every get() therefore returns a distinct object, while create() reuses one shared factory.
 */
package app.di4;

import app.remote.api.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory {
    public static DispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ValueHolder provideInstance() {
        // No cast is needed, because StoreProvider.create is already typed as ValueHolder.
        return Preconditions.checkNotNullFromProvides(StoreProvider.create());
    }

    @Override
    public ValueHolder get() {
        return provideInstance();
    }

    private abstract static class SingletonHolder {
        private static final DispatcherFactory INSTANCE = new DispatcherFactory();

        static DispatcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
