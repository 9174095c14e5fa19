/*
 * Dagger-style factory that builds a new CastContextProvider from the Context its provider
 * supplies on every get call, caching nothing between calls.
 */
package app.cast2;

import android.content.Context;

public final class CastHelperFactory implements dagger.internal.Factory {

    private final javax.inject.Provider contextProvider;

    public CastHelperFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CastHelperFactory of(javax.inject.Provider contextProvider) {
        return new CastHelperFactory(contextProvider);
    }

    public static CastContextProvider newInstance(Context context) {
        return new CastContextProvider(context);
    }

    @Override
    public CastContextProvider get() {
        // The provider's value is cast, so it must yield a Context or get throws
        // ClassCastException.
        return newInstance((Context) contextProvider.get());
    }

}
