package app.pairing;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import display.ViewDisplayParamsProvider;

import ui.callback.SelectionCallback;

/**
 * Builds a MainMenuNavigator from providers of a selection callback, a context and display
 * parameters.
 */
public final class PairHandlerFactory implements Factory {
    private final Provider contextProvider;
    private final Provider settingsProvider;
    private final Provider syncProvider;

    /**
     * The first argument feeds the selection callback, the second the context, the third display
     * parameters.
     */
    public PairHandlerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.syncProvider = provider;
        this.contextProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static PairHandlerFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new PairHandlerFactory(provider, provider2, provider3);
    }

    public static MainMenuNavigator newInstance(SelectionCallback selectionCallback, Context context, ViewDisplayParamsProvider displayParamsProvider) {
        return new MainMenuNavigator(selectionCallback, context, displayParamsProvider);
    }

    @Override
    public MainMenuNavigator get() {
        return newInstance((SelectionCallback) this.syncProvider.get(), (Context) this.contextProvider.get(), (ViewDisplayParamsProvider) this.settingsProvider.get());
    }
}
