/*
 * Builds ReviewEvents for Dagger. get() pulls a Context and a SelectionCallback from the stored
 * providers and passes them to newInstance, so each request gets its own new ReviewEvents.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class ReviewEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    /**
     * The providers are only stored here and none is read until get() runs, so each dependency is
     * resolved per request and not at construction.
     */
    public ReviewEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static ReviewEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new ReviewEventsProvider(contextProvider, selectionCallbackProvider);
    }

    public static ReviewEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new ReviewEvents(context, selectionCallback);
    }

    @Override
    public ReviewEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
