/*
 * Supplies CollatedNameComparator instances to the injector, building each one from a
 * SortKeyProvider fetched from the stored provider when get() is called.
 */
package app.di.providers;

import dagger.internal.Factory;

import app.ordering.SortKeyProvider;
import javax.inject.Provider;

public final class ThumbnailFactory implements Factory<CollatedNameComparator> {
    private final Provider<SortKeyProvider> provider;

    public ThumbnailFactory(Provider<SortKeyProvider> provider) {
        this.provider = provider;
    }

    public static ThumbnailFactory create(Provider<SortKeyProvider> provider) {
        return new ThumbnailFactory(provider);
    }

    /**
     * Lets callers that already hold a SortKeyProvider build the comparator directly, without a
     * provider.
     */
    public static CollatedNameComparator newInstance(SortKeyProvider sortKeyProvider) {
        return new CollatedNameComparator(sortKeyProvider);
    }

    @Override
    public CollatedNameComparator get() {
        return newInstance(provider.get());
    }
}
