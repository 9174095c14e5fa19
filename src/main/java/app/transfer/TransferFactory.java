package app.transfer;

import dagger.internal.Factory;

import app.di.core.PictureRepository2;

import app.export.naming.ImageFileNamer;

import app.imaging2.BitmapSaver;

/**
 * Dagger factory that builds ToolIcons from a BitmapSaver, a PictureRepository2 and an
 * ImageFileNamer. The constructor takes their providers in that same order.
 */
public final class TransferFactory implements Factory {
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider engineProvider;

    public TransferFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        // The engine, client and config fields hold the BitmapSaver, PictureRepository2 and
        // ImageFileNamer providers in turn.
        this.engineProvider = provider;
        this.clientProvider = provider2;
        this.configProvider = provider3;
    }

    public static TransferFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new TransferFactory(provider, provider2, provider3);
    }

    public static ToolIcons newInstance(BitmapSaver bitmapSaver, PictureRepository2 pictureRepository2, ImageFileNamer imageFileNamer) {
        return new ToolIcons(bitmapSaver, pictureRepository2, imageFileNamer);
    }

    @Override
    public ToolIcons get() {
        // Queries all three providers and creates a new ToolIcons on every call.
        return newInstance((BitmapSaver) this.engineProvider.get(), (PictureRepository2) this.clientProvider.get(), (ImageFileNamer) this.configProvider.get());
    }
}
