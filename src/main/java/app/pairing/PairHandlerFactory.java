/*
 * Dagger factory that builds a MainMenuNavigator from a SelectionCallback, a Context and a
 * ViewDisplayParamsProvider. The providers must be passed in that same order, since get() casts
 * each one to the type of its position.
 */
package app.pairing;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import display.ViewDisplayParamsProvider;

import ui.callback.SelectionCallback;

public final class PairHandlerFactory implements Factory {
    private final Provider contextProvider;
    private final Provider displayParamsProviderProvider;
    private final Provider eventTrackerProvider;

    public PairHandlerFactory(Provider eventTrackerProvider, Provider contextProvider, Provider displayParamsProviderProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.contextProvider = contextProvider;
        this.displayParamsProviderProvider = displayParamsProviderProvider;
    }

    public static PairHandlerFactory create(Provider eventTrackerProvider, Provider contextProvider, Provider displayParamsProviderProvider) {
        return new PairHandlerFactory(eventTrackerProvider, contextProvider, displayParamsProviderProvider);
    }

    public static MainMenuNavigator newInstance(SelectionCallback selectionCallback, Context context, ViewDisplayParamsProvider displayParamsProvider) {
        return new MainMenuNavigator(selectionCallback, context, displayParamsProvider);
    }

    @Override
    public MainMenuNavigator get() {
        // Queries all three providers and creates a new navigator on every call.
        return newInstance((SelectionCallback) this.eventTrackerProvider.get(), (Context) this.contextProvider.get(), (ViewDisplayParamsProvider) this.displayParamsProviderProvider.get());
    }
}
