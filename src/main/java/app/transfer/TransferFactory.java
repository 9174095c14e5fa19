package app.transfer;

import Ap.e_2;

import app.di.core.PictureRepository2;

import app.export.naming.ImageFileNamer;

import app.imaging2.BitmapSaver;

/**
 * Builds ToolIcons from providers of a saver, a picture repository and a file namer.
 */
public final class TransferFactory implements e_2 {
    private final Qr.a_2 clientProvider;
    private final Qr.a_2 configProvider;
    private final Qr.a_2 engineProvider;

    /**
     * Argument order is engine, client, config; get passes them in that order, so swapping
     * constructor arguments would mismatch the casts.
     */
    public TransferFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.engineProvider = provider;
        this.clientProvider = provider2;
        this.configProvider = provider3;
    }

    public static TransferFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        return new TransferFactory(provider, provider2, provider3);
    }

    public static ToolIcons newInstance(BitmapSaver bitmapSaver, PictureRepository2 pictureRepository2, ImageFileNamer imageFileNamer) {
        return new ToolIcons(bitmapSaver, pictureRepository2, imageFileNamer);
    }

    @Override
    public ToolIcons get() {
        return newInstance((BitmapSaver) this.engineProvider.get(), (PictureRepository2) this.clientProvider.get(), (ImageFileNamer) this.configProvider.get());
    }
}
