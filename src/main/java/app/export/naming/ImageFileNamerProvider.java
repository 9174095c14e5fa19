package app.export.naming;

import Ap.e_2;

import app.di.core.PictureRepository2;

/**
 * Provider that builds a new ImageFileNamer around the repository supplied by the inner provider
 * on each get call.
 */
public final class ImageFileNamerProvider implements e_2 {

    private final Qr.a_2<PictureRepository2> provider;

    public ImageFileNamerProvider(Qr.a_2<PictureRepository2> provider) {
        this.provider = provider;
    }

    public static ImageFileNamerProvider create(Qr.a_2<PictureRepository2> provider) {
        return new ImageFileNamerProvider(provider);
    }

    public static ImageFileNamer createComponent(PictureRepository2 repository) {
        return new ImageFileNamer(repository);
    }

    @Override
    public ImageFileNamer get() {
        return createComponent((PictureRepository2) provider.get());
    }
}
