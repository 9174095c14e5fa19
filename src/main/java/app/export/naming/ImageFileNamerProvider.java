/*
 * Factory that builds a new ImageFileNamer around the PictureRepository2 its provider supplies on
 * every get(); createComponent does the same for a repository passed directly.
 */
package app.export.naming;

import dagger.internal.Factory;

import app.di.core.PictureRepository2;

public final class ImageFileNamerProvider implements Factory {

    private final javax.inject.Provider<PictureRepository2> provider;

    public ImageFileNamerProvider(javax.inject.Provider<PictureRepository2> provider) {
        this.provider = provider;
    }

    public static ImageFileNamerProvider create(javax.inject.Provider<PictureRepository2> provider) {
        return new ImageFileNamerProvider(provider);
    }

    public static ImageFileNamer createComponent(PictureRepository2 repository) {
        return new ImageFileNamer(repository);
    }

    @Override
    public ImageFileNamer get() {
        // The repository is fetched on each call, so sharing depends on the provider.
        return createComponent(provider.get());
    }
}
