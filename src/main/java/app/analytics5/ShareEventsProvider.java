package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Provider that builds ShareEvents from a context and a selection callback.
 */
public final class ShareEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    /**
     * The first argument supplies the context and the second the selection callback.
     */
    public ShareEventsProvider(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.selectionCallbackProvider = provider2;
    }

    public static ShareEventsProvider create(Provider provider, Provider provider2) {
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
