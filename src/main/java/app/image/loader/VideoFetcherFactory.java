/*
 * Dagger-style factory for VideoFetcher. Each get() resolves the loader and file-processing
 * providers and passes them to createFetcher, which calls the constructor. of is a static way to
 * build the factory from its two providers, and createFetcher can also be used directly with
 * resolved values.
 */
package app.image.loader;

import dagger.internal.Factory;

import app.crypto.FileProcessingManager;

public final class VideoFetcherFactory implements Factory {
    private final javax.inject.Provider<ImageLoaderAdapter> loaderProvider;

    private final javax.inject.Provider<FileProcessingManager> optionsProvider;

    public VideoFetcherFactory(javax.inject.Provider<ImageLoaderAdapter> loaderProvider, javax.inject.Provider<FileProcessingManager> optionsProvider) {
        this.loaderProvider = loaderProvider;
        this.optionsProvider = optionsProvider;
    }

    public static VideoFetcherFactory of(javax.inject.Provider<ImageLoaderAdapter> loaderProvider, javax.inject.Provider<FileProcessingManager> optionsProvider) {
        return new VideoFetcherFactory(loaderProvider, optionsProvider);
    }

    public static VideoFetcher createFetcher(ImageLoaderAdapter imageLoaderAdapter, FileProcessingManager fileProcessingManager) {
        return new VideoFetcher(imageLoaderAdapter, fileProcessingManager);
    }

    @Override
    public VideoFetcher get() {
        // Providers are resolved in argument order, loader first, on every get() call.
        return createFetcher(this.loaderProvider.get(), this.optionsProvider.get());
    }
}
