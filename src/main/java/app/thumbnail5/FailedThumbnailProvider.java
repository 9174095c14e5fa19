/*
 * Dagger factory that builds a new FailedThumbnail on every get() call. It casts its single
 * provider's result to PlaceholderImageLoader, the loader type FailedThumbnail's constructor
 * requires.
 */
package app.thumbnail5;

import dagger.internal.Factory;

public final class FailedThumbnailProvider implements Factory {
    private final javax.inject.Provider provider;

    public FailedThumbnailProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static FailedThumbnailProvider create(javax.inject.Provider provider) {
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
