package app.di4;

import app.remote.api.ValueHolder;

/**
 * Stateless factory with one shared instance.
 */
public final class DispatcherFactory implements Ap.e_2 {
    public static DispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call makes a new value holder, because StoreProvider.create always constructs one.
     */
    public static ValueHolder provideInstance() {
        return (ValueHolder) Ap.h_2.d(StoreProvider.create());
    }

    @Override
    public ValueHolder get() {
        return provideInstance();
    }

    /**
     * The holder class loads only on first use, giving a lazy, thread-safe singleton.
     */
    private abstract static class SingletonHolder {
        private static final DispatcherFactory INSTANCE = new DispatcherFactory();

        static DispatcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
