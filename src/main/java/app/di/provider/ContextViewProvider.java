/*
 * Dagger factory producing FileBytesReader instances from a provided Context. get resolves the
 * Context and delegates to newView, which also works on its own.
 */
package app.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ContextViewProvider implements Factory {
    private final Provider contextProvider;

    public ContextViewProvider(Provider provider) {
        this.contextProvider = provider;
    }

    public static ContextViewProvider createProvider(Provider provider) {
        return new ContextViewProvider(provider);
    }

    public static FileBytesReader newView(Context context) {
        return new FileBytesReader(context);
    }

    @Override
    public FileBytesReader get() {
        // No caching: each call builds a new reader, and the cast expects the provider to yield a
        // Context.
        return newView((Context) this.contextProvider.get());
    }
}
