/*
 * Dagger factory that wraps whatever FileSorter the delegate provider yields in a new
 * SortOrderComparator on every get() call.
 */
package app.filebrowser.sorting;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.sorting.FileSorter;

public final class ComparatorProvider implements Factory {

    private final Provider delegateProvider;

    public ComparatorProvider(Provider delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static ComparatorProvider create(Provider delegateProvider) {
        return new ComparatorProvider(delegateProvider);
    }

    public static SortOrderComparator newInstance(FileSorter delegate) {
        return new SortOrderComparator(delegate);
    }

    @Override
    public SortOrderComparator get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // FileSorter.
        return newInstance((FileSorter) this.delegateProvider.get());
    }
}
