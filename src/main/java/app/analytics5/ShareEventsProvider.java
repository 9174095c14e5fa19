/*
 * Builds ShareEvents for Dagger. get() pulls a Context and a SelectionCallback from the two stored
 * providers and passes them to newInstance, so each call returns a new ShareEvents.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class ShareEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    public ShareEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static ShareEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new ShareEventsProvider(contextProvider, selectionCallbackProvider);
    }

    /**
     * Static so a caller holding both values can build a ShareEvents without the providers. get()
     * also goes through it, so both paths build the object the same way.
     */
    public static ShareEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new ShareEvents(context, selectionCallback);
    }

    @Override
    public ShareEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
