package app.di.providers;

import wiring.Factory;

import app.filter3.ThumbnailLoadableFilter;

/**
 * Factory for PreviewRankComparator. A new comparator is built on every get().
 */
public final class ImageTaskFactory implements Factory<PreviewRankComparator> {
    private final injection.Provider<ThumbnailLoadableFilter> provider;

    public ImageTaskFactory(injection.Provider<ThumbnailLoadableFilter> provider) {
        this.provider = provider;
    }

    public static ImageTaskFactory create(injection.Provider<ThumbnailLoadableFilter> provider) {
        return new ImageTaskFactory(provider);
    }

    /**
     * Static entry point so callers can build the comparator without a factory instance.
     */
    public static PreviewRankComparator newInstance(ThumbnailLoadableFilter thumbnailLoadableFilter) {
        return new PreviewRankComparator(thumbnailLoadableFilter);
    }

    @Override
    public PreviewRankComparator get() {
        return newInstance((ThumbnailLoadableFilter) provider.get());
    }
}
