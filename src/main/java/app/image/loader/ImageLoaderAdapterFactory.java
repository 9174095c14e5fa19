/*
 * Dagger-style factory that produces a new ImageLoaderAdapter on each get() and resolves the
 * ImageRequest provider at that moment. of wraps a provider, and create builds an adapter from a
 * request that has already been resolved.
 */
package app.image.loader;

import dagger.internal.Factory;

import app.image.ImageRequest;

public final class ImageLoaderAdapterFactory implements Factory {
    private final javax.inject.Provider<ImageRequest> requestFactoryProvider;

    public ImageLoaderAdapterFactory(javax.inject.Provider<ImageRequest> provider) {
        this.requestFactoryProvider = provider;
    }

    public static ImageLoaderAdapterFactory of(javax.inject.Provider<ImageRequest> provider) {
        return new ImageLoaderAdapterFactory(provider);
    }

    public static ImageLoaderAdapter create(ImageRequest imageRequest) {
        return new ImageLoaderAdapter(imageRequest);
    }

    @Override
    public ImageLoaderAdapter get() {
        return create(this.requestFactoryProvider.get());
    }
}
