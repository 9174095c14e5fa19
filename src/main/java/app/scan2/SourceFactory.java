/*
 * Dagger factory typed to GalleroSdkProvider; create and the constructor are interchangeable, and
 * newInstance skips the provider entirely.
 */
package app.scan2;

import android.content.Context;

/**
 * Creates a new GalleroSdkProvider from the resolved Context on each get call.
 */
public final class SourceFactory implements dagger.internal.Factory<GalleroSdkProvider> {
    private final javax.inject.Provider contextProvider;

    public SourceFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SourceFactory create(javax.inject.Provider contextProvider) {
        return new SourceFactory(contextProvider);
    }

    public static GalleroSdkProvider newInstance(Context context) {
        return new GalleroSdkProvider(context);
    }

    @Override
    public GalleroSdkProvider get() {
        // The raw provider result is cast to Context, so a provider of another type fails here.
        return newInstance((Context) contextProvider.get());
    }
}
