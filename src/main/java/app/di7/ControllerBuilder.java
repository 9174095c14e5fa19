package app.di7;

import file.filter.PathFilter;

/**
 * Builds ZipFileName objects from the PathFilter and PresenterFactory providers.
 */
public final class ControllerBuilder {
    private final inject.Provider storeProvider;
    private final inject.Provider presenterFactoryProvider;

    public ControllerBuilder(inject.Provider storeProvider, inject.Provider presenterFactoryProvider) {
        this.storeProvider = storeProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static ControllerBuilder create(inject.Provider storeProvider, inject.Provider presenterFactoryProvider) {
        return new ControllerBuilder(storeProvider, presenterFactoryProvider);
    }

    public static ZipFileName newInstance(SegmentedPath delegate, PathFilter store, PresenterFactory presenterFactory) {
        return new ZipFileName(delegate, store, presenterFactory);
    }

    public ZipFileName build(SegmentedPath delegate) {
        // The providers' values are cast, so they must return a PathFilter and a PresenterFactory.
        return newInstance(delegate, (PathFilter) storeProvider.get(), (PresenterFactory) presenterFactoryProvider.get());
    }
}
