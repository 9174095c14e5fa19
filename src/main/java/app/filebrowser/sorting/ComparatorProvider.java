package app.filebrowser.sorting;

import Ap.e_2;

import app.sorting.FileSorter;

public final class ComparatorProvider implements e_2 {

    private final Qr.a_2 delegateProvider;

    public ComparatorProvider(Qr.a_2 delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static ComparatorProvider create(Qr.a_2 delegateProvider) {
        return new ComparatorProvider(delegateProvider);
    }

    /**
     * Builds a new SortOrderComparator around the delegate on every call.
     */
    public static SortOrderComparator newInstance(FileSorter delegate) {
        return new SortOrderComparator(delegate);
    }

    @Override
    public SortOrderComparator get() {
        return newInstance((FileSorter) this.delegateProvider.get());
    }
}
