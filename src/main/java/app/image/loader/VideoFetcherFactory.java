package app.image.loader;

import factory.Provider;

import app.crypto.FileProcessingManager;

/**
 * Injection factory that builds a new VideoFetcher from provider values on every get().
 */
public final class VideoFetcherFactory implements Provider {
    private final inject.Provider<ImageLoaderAdapter> loaderProvider;

    private final inject.Provider<FileProcessingManager> optionsProvider;

    public VideoFetcherFactory(inject.Provider<ImageLoaderAdapter> provider, inject.Provider<FileProcessingManager> provider2) {
        this.loaderProvider = provider;
        this.optionsProvider = provider2;
    }

    public static VideoFetcherFactory of(inject.Provider<ImageLoaderAdapter> provider, inject.Provider<FileProcessingManager> provider2) {
        return new VideoFetcherFactory(provider, provider2);
    }

    /**
     * Static creation path used by get() and usable without the providers.
     */
    public static VideoFetcher createFetcher(ImageLoaderAdapter imageLoaderAdapter, FileProcessingManager fileProcessingManager) {
        return new VideoFetcher(imageLoaderAdapter, fileProcessingManager);
    }

    @Override
    public VideoFetcher get() {
        // Each call reads both providers and returns a new fetcher.
        return createFetcher(this.loaderProvider.get(), this.optionsProvider.get());
    }
}
