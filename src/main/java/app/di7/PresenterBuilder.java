package app.di7;

import predicates.CachedRemoteFileFilter;

/**
 * Builds UniqueFileName objects, taking the ModelFactory and CachedRemoteFileFilter from their
 * providers.
 */
public final class PresenterBuilder {
    private final inject.Provider modelFactoryProvider;
    private final inject.Provider storageProvider;

    public PresenterBuilder(inject.Provider modelFactoryProvider, inject.Provider storageProvider) {
        this.modelFactoryProvider = modelFactoryProvider;
        this.storageProvider = storageProvider;
    }

    public static PresenterBuilder create(inject.Provider modelFactoryProvider, inject.Provider storageProvider) {
        return new PresenterBuilder(modelFactoryProvider, storageProvider);
    }

    public static UniqueFileName newInstance(SegmentedPath view, ModelFactory factory, CachedRemoteFileFilter storage) {
        return new UniqueFileName(view, factory, storage);
    }

    public UniqueFileName build(SegmentedPath delegate) {
        // The providers' values are cast, so they must return a ModelFactory and a
        // CachedRemoteFileFilter.
        return newInstance(delegate, (ModelFactory) modelFactoryProvider.get(), (CachedRemoteFileFilter) storageProvider.get());
    }
}
