/*
 * Supplies SizeViewModel objects. get() reads a FilterController and a ChoiceCallback from the
 * stored providers and passes them to newPresenter, which constructs a new view model on each
 * call. The static newPresenter lets code holding both values build one directly.
 */
package app.sizing;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.tracking.ChoiceCallback;
import search.filter.FilterController;

public final class PresenterProvider implements Factory {
    private final Provider filterControllerProvider;
    private final Provider trackerProvider;

    public PresenterProvider(Provider filterControllerProvider, Provider trackerProvider) {
        this.filterControllerProvider = filterControllerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static PresenterProvider create(Provider filterControllerProvider, Provider trackerProvider) {
        return new PresenterProvider(filterControllerProvider, trackerProvider);
    }

    public static SizeViewModel newPresenter(FilterController filterController, ChoiceCallback tracker) {
        return new SizeViewModel(filterController, tracker);
    }

    @Override
    public SizeViewModel get() {
        // Provider order matches the constructor, filter controller first and then tracker. A
        // provider of the wrong type fails its cast here.
        return newPresenter((FilterController) this.filterControllerProvider.get(), (ChoiceCallback) this.trackerProvider.get());
    }
}
