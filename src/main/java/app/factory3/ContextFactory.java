/*
 * Dagger factory that builds a new ToolIcons on each get() from the Context its provider returns.
 * create() only stores the provider, and newInstance accepts a Context directly.
 */
package app.factory3;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory {
    private final Provider contextProvider;

    public ContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ToolIcons newInstance(Context context) {
        return new ToolIcons(context);
    }

    @Override
    public ToolIcons get() {
        return newInstance((Context) contextProvider.get());
    }
}
