/*
 * Builds a new BackupTracker on every get, taking a SelectionCallback and a Context from the two
 * wrapped providers. create builds one directly without providers.
 */
package app.analytics6;

import android.content.Context;

import javax.inject.Provider;

import ui.callback.SelectionCallback;

public final class ContextualProvider implements factory.Provider {
    private final Provider source;
    private final Provider contextProvider;

    public ContextualProvider(Provider source, Provider contextProvider) {
        this.source = source;
        this.contextProvider = contextProvider;
    }

    public static ContextualProvider of(Provider source, Provider contextProvider) {
        return new ContextualProvider(source, contextProvider);
    }

    public static BackupTracker create(SelectionCallback callback, Context context) {
        return new BackupTracker(callback, context);
    }

    @Override
    public BackupTracker get() {
        // The casts throw ClassCastException if either provider yields another type.
        return create((SelectionCallback) source.get(), (Context) contextProvider.get());
    }
}
