package app.di8;

import dagger.internal.Factory;

/**
 * Provider with one shared factory instance that builds a new GardaroFileCache on every get.
 */
public final class CoreProviderFactory implements Factory {
    /**
     * The holder class delays creation of the instance until getInstance is first called.
     */
    private static abstract class CoreInstanceHolder {
        private static final CoreProviderFactory INSTANCE = new CoreProviderFactory();

        static CoreProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CoreProviderFactory getInstance() {
        return CoreInstanceHolder.getInstance();
    }

    public static GardaroFileCache create() {
        return new GardaroFileCache();
    }

    @Override
    public GardaroFileCache get() {
        return create();
    }
}
