package app.transfer;

import Ap.e_2;

import app.di.core.PictureRepository2;

import app.export.naming.PdfFileNamer;

import app.imaging2.TempBitmapStore;

import app.scan2.LanguageCountries;

import app.scan2.GalleroSdkProvider;

/**
 * Builds a StoreHandle from five providers, resolved in constructor order.
 */
public final class ControllerFactory implements e_2 {
    private final Qr.a_2 fifthProvider;
    private final Qr.a_2 firstProvider;
    private final Qr.a_2 fourthProvider;
    private final Qr.a_2 secondProvider;
    private final Qr.a_2 thirdProvider;

    public ControllerFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static ControllerFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
        return new ControllerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static StoreHandle newInstance(GalleroSdkProvider galleroSdkProvider, TempBitmapStore tempBitmapStore, PictureRepository2 pictureRepository2, LanguageCountries languageCountries, PdfFileNamer pdfFileNamer) {
        return new StoreHandle(galleroSdkProvider, tempBitmapStore, pictureRepository2, languageCountries, pdfFileNamer);
    }

    @Override
    public StoreHandle get() {
        // The casts rely on callers passing providers in exactly the order of newInstance's
        // parameters; a mismatch fails with a ClassCastException at get time.
        return newInstance((GalleroSdkProvider) this.firstProvider.get(), (TempBitmapStore) this.secondProvider.get(), (PictureRepository2) this.thirdProvider.get(), (LanguageCountries) this.fourthProvider.get(), (PdfFileNamer) this.fifthProvider.get());
    }
}
