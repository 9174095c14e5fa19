package app.di8;

import dagger.internal.Factory;

/**
 * Provider with one shared factory instance; each get and create returns a new
 * GardaroSessionTracker and never caches it.
 */
public final class ServiceProviderFactory implements Factory {
    private static abstract class ServiceInstanceHolder {
        private static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

        static ServiceProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ServiceProviderFactory getInstance() {
        return ServiceInstanceHolder.getInstance();
    }

    public static GardaroSessionTracker create() {
        return new GardaroSessionTracker();
    }

    @Override
    public GardaroSessionTracker get() {
        return create();
    }
}
