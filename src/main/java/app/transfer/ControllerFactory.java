/*
 * Dagger factory that builds a StoreHandle from five dependencies, and that StoreHandle is the
 * first argument PairFactory needs. Provider positions must match newInstance's parameters: an SDK
 * provider, TempBitmapStore, PictureRepository2, LanguageCountries and PdfFileNamer.
 */
package app.transfer;

import dagger.internal.Factory;

import app.di.core.PictureRepository2;

import app.export.naming.PdfFileNamer;

import app.imaging2.TempBitmapStore;

import app.scan2.LanguageCountries;

import app.scan2.GalleroSdkProvider;

public final class ControllerFactory implements Factory {
    /**
     * Field names give only the position; each field feeds the constructor argument of the same
     * position.
     */
    private final javax.inject.Provider fifthProvider;
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider fourthProvider;
    private final javax.inject.Provider secondProvider;
    private final javax.inject.Provider thirdProvider;

    public ControllerFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static ControllerFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        return new ControllerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static StoreHandle newInstance(GalleroSdkProvider galleroSdkProvider, TempBitmapStore tempBitmapStore, PictureRepository2 pictureRepository2, LanguageCountries languageCountries, PdfFileNamer pdfFileNamer) {
        return new StoreHandle(galleroSdkProvider, tempBitmapStore, pictureRepository2, languageCountries, pdfFileNamer);
    }

    @Override
    public StoreHandle get() {
        // Queries all five providers and creates a new StoreHandle on every call; a provider in
        // the wrong position fails the cast with ClassCastException.
        return newInstance((GalleroSdkProvider) this.firstProvider.get(), (TempBitmapStore) this.secondProvider.get(), (PictureRepository2) this.thirdProvider.get(), (LanguageCountries) this.fourthProvider.get(), (PdfFileNamer) this.fifthProvider.get());
    }
}
