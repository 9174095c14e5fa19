/*
 * Dagger factory that builds a new PlaceholderImageLoader on every get() call from the
 * ImageRequest its provider returns. Each loader creates its own BadgeLoader, so loaders never
 * share one.
 */
package app.thumbnail5;

import app.image.ImageRequest;
import dagger.internal.Factory;

public final class PlaceholderImageLoaderProvider implements Factory {
    private final javax.inject.Provider provider;

    public PlaceholderImageLoaderProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static PlaceholderImageLoaderProvider create(javax.inject.Provider provider) {
        return new PlaceholderImageLoaderProvider(provider);
    }

    public static PlaceholderImageLoader createInstance(ImageRequest imageRequest) {
        return new PlaceholderImageLoader(imageRequest);
    }

    @Override
    public PlaceholderImageLoader get() {
        return createInstance((ImageRequest) provider.get());
    }
}
