/*
 * Supplies PreviewRankComparator instances to the injector. Each get() takes a
 * ThumbnailLoadableFilter from the stored provider and builds a new comparator with it.
 */
package app.di.providers;

import dagger.internal.Factory;

import app.filter3.ThumbnailLoadableFilter;
import javax.inject.Provider;

public final class ImageTaskFactory implements Factory<PreviewRankComparator> {
    private final Provider<ThumbnailLoadableFilter> provider;

    public ImageTaskFactory(Provider<ThumbnailLoadableFilter> provider) {
        this.provider = provider;
    }

    public static ImageTaskFactory create(Provider<ThumbnailLoadableFilter> provider) {
        return new ImageTaskFactory(provider);
    }

    public static PreviewRankComparator newInstance(ThumbnailLoadableFilter thumbnailLoadableFilter) {
        return new PreviewRankComparator(thumbnailLoadableFilter);
    }

    @Override
    public PreviewRankComparator get() {
        // The provider is queried on every call, so whether the filter is shared depends on how
        // that provider is bound.
        return newInstance(provider.get());
    }
}
