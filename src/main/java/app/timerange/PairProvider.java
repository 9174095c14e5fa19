/*
 * Factory that produces a TimeRangeViewModel from a FilterController and an ActionListener, each
 * taken from its own provider. get queries both providers on every call, so each call yields a new
 * view model. newInstance builds one from values already at hand.
 */
package app.timerange;

import dagger.internal.Factory;

import app.action.ActionListener;

import search.filter.FilterController;

public final class PairProvider implements Factory {

    private final javax.inject.Provider firstProvider;

    private final javax.inject.Provider secondProvider;

    public PairProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairProvider create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        return new PairProvider(firstProvider, secondProvider);
    }

    public static TimeRangeViewModel newInstance(FilterController controller, ActionListener dispatcher) {
        return new TimeRangeViewModel(controller, dispatcher);
    }

    @Override
    public TimeRangeViewModel get() {
        // Arguments are evaluated left to right, so firstProvider is queried before
        // secondProvider, and a wrong type fails its cast with ClassCastException.
        return newInstance((FilterController) this.firstProvider.get(), (ActionListener) this.secondProvider.get());
    }
}
