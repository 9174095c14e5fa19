package app.di.providers;

import wiring.Factory;

import app.ordering.SortKeyProvider;

/**
 * Factory for CollatedNameComparator. A new comparator is built on every get() from the provided
 * SortKeyProvider.
 */
public final class ThumbnailFactory implements Factory<CollatedNameComparator> {
    private final injection.Provider<SortKeyProvider> provider;

    public ThumbnailFactory(injection.Provider<SortKeyProvider> provider) {
        this.provider = provider;
    }

    public static ThumbnailFactory create(injection.Provider<SortKeyProvider> provider) {
        return new ThumbnailFactory(provider);
    }

    /**
     * Static entry point so callers can build the comparator without a factory instance.
     */
    public static CollatedNameComparator newInstance(SortKeyProvider sortKeyProvider) {
        return new CollatedNameComparator(sortKeyProvider);
    }

    @Override
    public CollatedNameComparator get() {
        return newInstance((SortKeyProvider) provider.get());
    }
}
