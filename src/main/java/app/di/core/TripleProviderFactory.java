package app.di.core;

import app.di.base.Provider;
import app.imaging2.TempBitmapStore;
import app.scan2.GalleroSdkProvider;

/**
 * Builds a new PictureRepository2 on each get from three injected providers.
 */
public final class TripleProviderFactory implements Provider<PictureRepository2> {

    private final app.di.factory.Provider<GalleroSdkProvider> firstProvider;

    private final app.di.factory.Provider<TempBitmapStore> secondProvider;

    private final app.di.factory.Provider<PictureRepository> thirdProvider;

    public TripleProviderFactory(app.di.factory.Provider<GalleroSdkProvider> firstProvider,
                                 app.di.factory.Provider<TempBitmapStore> secondProvider,
                                 app.di.factory.Provider<PictureRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleProviderFactory create(app.di.factory.Provider<GalleroSdkProvider> firstProvider,
                                               app.di.factory.Provider<TempBitmapStore> secondProvider,
                                               app.di.factory.Provider<PictureRepository> thirdProvider) {
        return new TripleProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PictureRepository2 newInstance(GalleroSdkProvider firstProvider,
                                                 TempBitmapStore secondProvider,
                                                 PictureRepository thirdProvider) {
        return new PictureRepository2(firstProvider, secondProvider, thirdProvider);
    }

    @Override
    public PictureRepository2 get() {
        // Each provider is asked anew on every call, so each PictureRepository2 gets whatever
        // those providers return.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get());
    }
}
