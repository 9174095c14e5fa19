package app.filebrowser.sorting;

import Ap.e_2;

import app.di.providers.PreviewRankComparator;

/**
 * Builds a new FileSortComparatorFactory on every get() call.
 */
public final class ComparatorFactoryProvider implements e_2 {

    private final Qr.a_2 filePreviewComparatorProvider;

    private final Qr.a_2 galleryInfoNameComparatorProvider;

    public ComparatorFactoryProvider(Qr.a_2 filePreviewComparatorProvider, Qr.a_2 galleryInfoNameComparatorProvider) {
        this.filePreviewComparatorProvider = filePreviewComparatorProvider;
        this.galleryInfoNameComparatorProvider = galleryInfoNameComparatorProvider;
    }

    public static ComparatorFactoryProvider create(Qr.a_2 filePreviewComparatorProvider, Qr.a_2 galleryInfoNameComparatorProvider) {
        return new ComparatorFactoryProvider(filePreviewComparatorProvider, galleryInfoNameComparatorProvider);
    }

    public static FileSortComparatorFactory newInstance(PreviewRankComparator filePreviewComparator, Qr.a_2 galleryInfoNameComparatorProvider) {
        // The gallery comparator provider is passed through without being resolved, so the factory
        // decides when to call get().
        return new FileSortComparatorFactory(filePreviewComparator, galleryInfoNameComparatorProvider);
    }

    @Override
    public FileSortComparatorFactory get() {
        // Only the preview comparator is resolved here, once per get() call.
        return newInstance((PreviewRankComparator) this.filePreviewComparatorProvider.get(), this.galleryInfoNameComparatorProvider);
    }
}
