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
    public PairHandlerFactory(Provider syncProvider, Provider contextProvider, Provider settingsProvider) {
        this.syncProvider = syncProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PairHandlerFactory create(Provider syncProvider, Provider contextProvider, Provider settingsProvider) {
        return new PairHandlerFactory(syncProvider, contextProvider, settingsProvider);
    }

    public static MainMenuNavigator newInstance(SelectionCallback selectionCallback, Context context, ViewDisplayParamsProvider displayParamsProvider) {
        return new MainMenuNavigator(selectionCallback, context, displayParamsProvider);
    }

    @Override
    public MainMenuNavigator get() {
        return newInstance((SelectionCallback) this.syncProvider.get(), (Context) this.contextProvider.get(), (ViewDisplayParamsProvider) this.settingsProvider.get());
    }
}
