package app.sizing;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.tracking.ChoiceCallback;
import search.filter.FilterController;

/**
 * Provider that builds a SizeViewModel from a filter controller and a tracker.
 */
public final class PresenterProvider implements Factory {
    private final Provider filterControllerProvider;
    private final Provider trackerProvider;

    /**
     * The first argument supplies the filter controller and the second the tracker.
     */
    public PresenterProvider(Provider provider, Provider provider2) {
        this.filterControllerProvider = provider;
        this.trackerProvider = provider2;
    }

    public static PresenterProvider create(Provider provider, Provider provider2) {
        return new PresenterProvider(provider, provider2);
    }

    public static SizeViewModel newPresenter(FilterController filterController, ChoiceCallback tracker) {
        return new SizeViewModel(filterController, tracker);
    }

    @Override
    public SizeViewModel get() {
        return newPresenter((FilterController) this.filterControllerProvider.get(), (ChoiceCallback) this.trackerProvider.get());
    }
}
