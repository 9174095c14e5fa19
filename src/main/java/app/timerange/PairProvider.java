package app.timerange;

import binding.InstanceFactory;

import events.ActionListener;

import search.filter.FilterController;

/**
 * Injection factory for TimeRangeViewModel. firstProvider must yield a FilterController and
 * secondProvider an ActionListener, or get() fails with ClassCastException.
 */
public final class PairProvider implements InstanceFactory {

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
        return newInstance((FilterController) this.firstProvider.get(), (ActionListener) this.secondProvider.get());
    }
}
