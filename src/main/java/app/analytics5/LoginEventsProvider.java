package app.analytics5;

import Ap.e_2;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Provider that builds LoginEvents from a context and a selection callback.
 */
public final class LoginEventsProvider implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 selectionCallbackProvider;

    /**
     * The first argument supplies the context and the second the selection callback.
     */
    public LoginEventsProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.selectionCallbackProvider = provider2;
    }

    public static LoginEventsProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new LoginEventsProvider(provider, provider2);
    }

    public static LoginEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new LoginEvents(context, selectionCallback);
    }

    @Override
    public LoginEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
