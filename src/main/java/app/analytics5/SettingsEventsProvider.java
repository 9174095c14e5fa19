/*
 * Supplies SettingsEvents objects. Each get() reads one Context and one SelectionCallback from the
 * stored providers and hands them to newInstance, which constructs a new SettingsEvents; no
 * instance is kept.
 */
package app.analytics5;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class SettingsEventsProvider implements Factory {
    private final Provider contextProvider;
    private final Provider selectionCallbackProvider;

    public SettingsEventsProvider(Provider contextProvider, Provider selectionCallbackProvider) {
        this.contextProvider = contextProvider;
        this.selectionCallbackProvider = selectionCallbackProvider;
    }

    public static SettingsEventsProvider create(Provider contextProvider, Provider selectionCallbackProvider) {
        return new SettingsEventsProvider(contextProvider, selectionCallbackProvider);
    }

    public static SettingsEvents newInstance(Context context, SelectionCallback selectionCallback) {
        return new SettingsEvents(context, selectionCallback);
    }

    /**
     * Argument order matches the SettingsEvents constructor, Context first and then
     * SelectionCallback. A provider of the wrong type surfaces here as a ClassCastException.
     */
    @Override
    public SettingsEvents get() {
        return newInstance((Context) this.contextProvider.get(), (SelectionCallback) this.selectionCallbackProvider.get());
    }
}
