/*
 * Builder for UniqueFileName: the caller passes in the SegmentedPath, and a ModelFactory and a
 * CachedRemoteFileFilter are fetched from the two providers on every build. The static newInstance
 * builds one directly from all three values.
 */
package app.di7;

import predicates.CachedRemoteFileFilter;
import javax.inject.Provider;

public final class PresenterBuilder {
    private final Provider modelFactoryProvider;
    private final Provider storageProvider;

    public PresenterBuilder(Provider modelFactoryProvider, Provider storageProvider) {
        this.modelFactoryProvider = modelFactoryProvider;
        this.storageProvider = storageProvider;
    }

    public static PresenterBuilder create(Provider modelFactoryProvider, Provider storageProvider) {
        return new PresenterBuilder(modelFactoryProvider, storageProvider);
    }

    public static UniqueFileName newInstance(SegmentedPath view, ModelFactory factory, CachedRemoteFileFilter storage) {
        return new UniqueFileName(view, factory, storage);
    }

    public UniqueFileName build(SegmentedPath delegate) {
        // Both provider values are cast, so the providers must yield a ModelFactory and a
        // CachedRemoteFileFilter.
        return newInstance(delegate, (ModelFactory) modelFactoryProvider.get(), (CachedRemoteFileFilter) storageProvider.get());
    }
}
