/*
 * Supplies ProfileEvents objects. get() takes a Context and a SelectionCallback from the two
 * stored providers and forwards them to newInstance, which builds a new ProfileEvents on every
 * call.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class ProfileEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    public ProfileEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static ProfileEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new ProfileEventsProvider(contextProvider, selectionCallbackProvider);
    }

    public static ProfileEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new ProfileEvents(context, selectionCallback);
    }

    @Override
    public ProfileEvents get() {
        // Both casts are unchecked at compile time because the providers are raw, so a binding of
        // the wrong type only fails here, when a ProfileEvents is first requested.
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
