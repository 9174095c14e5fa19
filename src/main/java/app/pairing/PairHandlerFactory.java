package app.pairing;

import Ap.e_2;

import android.content.Context;

import app.display.ViewDisplayParamsProvider;

import ui.callback.SelectionCallback;

/**
 * Builds a MainMenuNavigator from providers of a selection callback, a context and display
 * parameters.
 */
public final class PairHandlerFactory implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 syncProvider;

    /**
     * The first argument feeds the selection callback, the second the context, the third display
     * parameters.
     */
    public PairHandlerFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.syncProvider = provider;
        this.contextProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static PairHandlerFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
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
