/*
 * Builds PictureRepository2 objects from three injected providers: one for the SDK provider, one
 * for the temporary bitmap store and one for the PictureRepository. Callers can use create to wrap
 * providers, or newInstance to pass ready-made dependencies. The get method resolves all three
 * providers and hands the results to newInstance.
 */
package app.di.core;

import factory.Provider;
import app.imaging2.TempBitmapStore;
import app.scan2.GalleroSdkProvider;

public final class TripleProviderFactory implements Provider<PictureRepository2> {

    private final javax.inject.Provider<GalleroSdkProvider> firstProvider;

    private final javax.inject.Provider<TempBitmapStore> secondProvider;

    private final javax.inject.Provider<PictureRepository> thirdProvider;

    public TripleProviderFactory(javax.inject.Provider<GalleroSdkProvider> firstProvider,
                                 javax.inject.Provider<TempBitmapStore> secondProvider,
                                 javax.inject.Provider<PictureRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleProviderFactory create(javax.inject.Provider<GalleroSdkProvider> firstProvider,
                                               javax.inject.Provider<TempBitmapStore> secondProvider,
                                               javax.inject.Provider<PictureRepository> thirdProvider) {
        return new TripleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PictureRepository2 newInstance(GalleroSdkProvider firstProvider,
                                                 TempBitmapStore secondProvider,
                                                 PictureRepository thirdProvider) {
        // The argument order must match the PictureRepository2 constructor.
        return new PictureRepository2(firstProvider, secondProvider, thirdProvider);
    }

    @Override
    public PictureRepository2 get() {
        // Each call asks every provider for a value, so whether the dependencies are shared or new
        // depends on how those providers are scoped.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get());
    }
}
