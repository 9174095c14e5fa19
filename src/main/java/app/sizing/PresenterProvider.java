package app.sizing;

import Ap.e_2;

import app.tracking.Tracker;
import search.filter.FilterController;

/**
 * Provider that builds a SizeViewModel from a filter controller and a tracker.
 */
public final class PresenterProvider implements e_2 {
    private final Qr.a_2 filterControllerProvider;
    private final Qr.a_2 trackerProvider;

    /**
     * The first argument supplies the filter controller and the second the tracker.
     */
    public PresenterProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.filterControllerProvider = provider;
        this.trackerProvider = provider2;
    }

    public static PresenterProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new PresenterProvider(provider, provider2);
    }

    public static SizeViewModel newPresenter(FilterController filterController, Tracker tracker) {
        return new SizeViewModel(filterController, tracker);
    }

    @Override
    public SizeViewModel get() {
        return newPresenter((FilterController) this.filterControllerProvider.get(), (Tracker) this.trackerProvider.get());
    }
}
