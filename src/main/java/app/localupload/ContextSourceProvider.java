/*
 * Dagger factory that turns an injected Context provider into LocalFileSourceFactory instances.
 * get takes the Context from the held provider and passes it to the static createConfig, which can
 * also be called directly.
 */
package app.localupload;

import android.content.Context;

/**
 * Each get builds a new LocalFileSourceFactory; nothing is cached between calls.
 */
public final class ContextSourceProvider implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    /**
     * Despite the parameter name, the provider must yield a Context, since get casts its result.
     */
    public ContextSourceProvider(javax.inject.Provider configProvider) {
        this.contextProvider = configProvider;
    }

    public static ContextSourceProvider of(javax.inject.Provider contextProvider2) {
        return new ContextSourceProvider(contextProvider2);
    }

    public static LocalFileSourceFactory createConfig(Context context) {
        return new LocalFileSourceFactory(context);
    }

    @Override
    public LocalFileSourceFactory get() {
        return createConfig((Context) this.contextProvider.get());
    }
}
