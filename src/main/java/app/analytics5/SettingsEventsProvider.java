package app.analytics5;

import Ap.e_2;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Provider that builds SettingsEvents from a context and a selection callback.
 */
public final class SettingsEventsProvider implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 selectionCallbackProvider;

    /**
     * The first argument supplies the context and the second the selection callback.
     */
    public SettingsEventsProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.selectionCallbackProvider = provider2;
    }

    public static SettingsEventsProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new SettingsEventsProvider(provider, provider2);
    }

    public static SettingsEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new SettingsEvents(context, selectionCallback);
    }

    @Override
    public SettingsEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
