/*
 * Dagger factory producing ExifMatrixReader instances from a provided Context. get resolves the
 * Context and delegates to newComponent, which also works on its own.
 */
package app.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ContextComponentProvider implements Factory {
    private final Provider contextProvider;

    public ContextComponentProvider(Provider provider) {
        this.contextProvider = provider;
    }

    public static ContextComponentProvider createProvider(Provider provider) {
        return new ContextComponentProvider(provider);
    }

    public static ExifMatrixReader newComponent(Context context) {
        return new ExifMatrixReader(context);
    }

    @Override
    public ExifMatrixReader get() {
        // No caching: each call builds a new reader, and the cast expects the provider to yield a
        // Context.
        return newComponent((Context) this.contextProvider.get());
    }
}
