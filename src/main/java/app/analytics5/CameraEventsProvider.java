/*
 * Builds CameraEvents for Dagger. get() pulls one Context and one SelectionCallback from the
 * stored providers and passes them to newInstance, so each call yields a new CameraEvents rather
 * than a shared one.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class CameraEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    public CameraEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static CameraEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new CameraEventsProvider(contextProvider, selectionCallbackProvider);
    }

    public static CameraEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new CameraEvents(context, selectionCallback);
    }

    @Override
    public CameraEvents get() {
        // The providers are raw types, so a binding that returns the wrong type fails here with a
        // ClassCastException rather than at compile time.
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
