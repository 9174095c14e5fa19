/*
 * Dagger factory typed to ContourDetectorProvider; create and the constructor are interchangeable,
 * and newInstance takes an already built source.
 */
package app.scan2;

/**
 * Creates a new ContourDetectorProvider from the resolved GalleroSdkProvider on each get call.
 */
public final class SourceReaderFactory implements dagger.internal.Factory<ContourDetectorProvider> {
    private final javax.inject.Provider sourceProvider;

    public SourceReaderFactory(javax.inject.Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceReaderFactory create(javax.inject.Provider sourceProvider) {
        return new SourceReaderFactory(sourceProvider);
    }

    public static ContourDetectorProvider newInstance(GalleroSdkProvider source) {
        return new ContourDetectorProvider(source);
    }

    @Override
    public ContourDetectorProvider get() {
        // sourceProvider must yield a GalleroSdkProvider, since its result is cast before the
        // detector provider is built.
        return newInstance((GalleroSdkProvider) sourceProvider.get());
    }
}
