/*
 * Builds LoginEvents for Dagger. Each get() reads the Context and SelectionCallback providers once
 * and hands both values to newInstance, which constructs a fresh LoginEvents; nothing is cached
 * between calls.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class LoginEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    public LoginEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static LoginEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new LoginEventsProvider(contextProvider, selectionCallbackProvider);
    }

    /**
     * Static so code that already holds a Context and a SelectionCallback can build a LoginEvents
     * directly, without any providers.
     */
    public static LoginEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new LoginEvents(context, selectionCallback);
    }

    @Override
    public LoginEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
