package app.thumbnail5;

import app.inject.Provider;

/**
 * Builds a new FailedThumbnail on each get call; the provider must supply a
 * PlaceholderImageLoader, or the cast throws.
 */
public final class FailedThumbnailProvider implements Provider {
    private final app.core.Provider provider;

    public FailedThumbnailProvider(app.core.Provider provider) {
        this.provider = provider;
    }

    public static FailedThumbnailProvider create(app.core.Provider provider) {
        return new FailedThumbnailProvider(provider);
    }

    public static FailedThumbnail createInstance(PlaceholderImageLoader placeholderImageLoader) {
        return new FailedThumbnail(placeholderImageLoader);
    }

    @Override
    public FailedThumbnail get() {
        return createInstance((PlaceholderImageLoader) provider.get());
    }
}
