package app.thumbnail5;

import app.image.ImageRequest;
import app.inject.Provider;

/**
 * Builds a new PlaceholderImageLoader on each get call, so each one creates its own BadgeLoader.
 */
public final class PlaceholderImageLoaderProvider implements Provider {
    private final app.core.Provider provider;

    public PlaceholderImageLoaderProvider(app.core.Provider provider) {
        this.provider = provider;
    }

    public static PlaceholderImageLoaderProvider create(app.core.Provider provider) {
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
