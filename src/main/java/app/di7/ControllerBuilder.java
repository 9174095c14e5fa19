/*
 * Builder for ZipFileName: the caller passes in the SegmentedPath, and a PathFilter and a
 * PresenterFactory are fetched from the two providers on every build. The static newInstance
 * builds one directly from all three values.
 */
package app.di7;

import file.filter.PathFilter;
import javax.inject.Provider;

public final class ControllerBuilder {
    private final Provider storeProvider;
    private final Provider presenterFactoryProvider;

    public ControllerBuilder(Provider storeProvider, Provider presenterFactoryProvider) {
        this.storeProvider = storeProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static ControllerBuilder create(Provider storeProvider, Provider presenterFactoryProvider) {
        return new ControllerBuilder(storeProvider, presenterFactoryProvider);
    }

    public static ZipFileName newInstance(SegmentedPath delegate, PathFilter store, PresenterFactory presenterFactory) {
        return new ZipFileName(delegate, store, presenterFactory);
    }

    public ZipFileName build(SegmentedPath delegate) {
        // Both provider values are cast, so the providers must yield a PathFilter and a
        // PresenterFactory.
        return newInstance(delegate, (PathFilter) storeProvider.get(), (PresenterFactory) presenterFactoryProvider.get());
    }
}
