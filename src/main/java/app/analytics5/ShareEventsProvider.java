package app.analytics5;

import Ap.e_2;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Provider that builds ShareEvents from a context and a selection callback.
 */
public final class ShareEventsProvider implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 selectionCallbackProvider;

    /**
     * The first argument supplies the context and the second the selection callback.
     */
    public ShareEventsProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.selectionCallbackProvider = provider2;
    }

    public static ShareEventsProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new ShareEventsProvider(provider, provider2);
    }

    public static ShareEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new ShareEvents(context, selectionCallback);
    }

    @Override
    public ShareEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
