/*
 * Dagger factory producing ImportErrorMessageProvider instances from a provided Context. get
 * resolves the Context and delegates to newHelper, which also works on its own.
 */
package app.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ContextHelperProvider implements Factory {
    private final Provider contextProvider;

    public ContextHelperProvider(Provider provider) {
        this.contextProvider = provider;
    }

    public static ContextHelperProvider createProvider(Provider provider) {
        return new ContextHelperProvider(provider);
    }

    public static ImportErrorMessageProvider newHelper(Context context) {
        return new ImportErrorMessageProvider(context);
    }

    @Override
    public ImportErrorMessageProvider get() {
        // No caching: each call builds a new instance, and the cast expects the provider to yield
        // a Context.
        return newHelper((Context) this.contextProvider.get());
    }
}
