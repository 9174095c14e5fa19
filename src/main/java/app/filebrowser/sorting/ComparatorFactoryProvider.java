/*
 * Dagger factory that builds a FileSortComparatorFactory from two injected providers. get()
 * resolves the preview comparator at once but passes the gallery-name provider through unresolved,
 * so resolving that dependency is left to the built factory.
 */
package app.filebrowser.sorting;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di.providers.PreviewRankComparator;

public final class ComparatorFactoryProvider implements Factory {

    /**
     * Must yield a PreviewRankComparator, and it is resolved again on every get().
     */
    private final Provider filePreviewComparatorProvider;

    private final Provider galleryInfoNameComparatorProvider;

    public ComparatorFactoryProvider(Provider filePreviewComparatorProvider, Provider galleryInfoNameComparatorProvider) {
        this.filePreviewComparatorProvider = filePreviewComparatorProvider;
        this.galleryInfoNameComparatorProvider = galleryInfoNameComparatorProvider;
    }

    public static ComparatorFactoryProvider create(Provider filePreviewComparatorProvider, Provider galleryInfoNameComparatorProvider) {
        return new ComparatorFactoryProvider(filePreviewComparatorProvider, galleryInfoNameComparatorProvider);
    }

    public static FileSortComparatorFactory newInstance(PreviewRankComparator filePreviewComparator, Provider galleryInfoNameComparatorProvider) {
        return new FileSortComparatorFactory(filePreviewComparator, galleryInfoNameComparatorProvider);
    }

    @Override
    public FileSortComparatorFactory get() {
        // A new factory is built on every call. The raw Provider's result is cast, so a provider
        // yielding anything but a PreviewRankComparator throws ClassCastException here.
        return newInstance((PreviewRankComparator) this.filePreviewComparatorProvider.get(), this.galleryInfoNameComparatorProvider);
    }
}
