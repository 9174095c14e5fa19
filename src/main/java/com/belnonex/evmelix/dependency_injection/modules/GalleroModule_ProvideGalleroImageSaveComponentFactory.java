/*
 * Builds a GalleroImageSaveComponent each time get() runs. It pulls a Context, the repository
 * facade and an UploadFactory from their Providers and passes them with the stored module to
 * provideGalleroImageSaveComponent. The component type it yields is one of the seven inputs of the
 * controller factory, and a null from the module is turned into a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroImageSaveComponent. It combines an Android Context, the repository
 * facade and the UploadFactory.
 */
public final class GalleroModule_ProvideGalleroImageSaveComponentFactory implements Factory<GalleroImageSaveComponent> {
    private final GalleroModule module;
    /**
     * Asks for a plain Context, unlike the initializer factory, which asks for Application.
     */
    private final Provider<Context> contextProvider;
    private final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider;
    /**
     * UploadFactory is also an input of the OCR and controller factories.
     */
    private final Provider<UploadFactory> uploadFactoryProvider;

    public GalleroModule_ProvideGalleroImageSaveComponentFactory(final GalleroModule module, final Provider<Context> contextProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.galleroRepositoryFacadeProvider = galleroRepositoryFacadeProvider;
        this.uploadFactoryProvider = uploadFactoryProvider;
    }

    @Override
    public GalleroImageSaveComponent get() {
        // Resolution order is context, facade, then upload factory. An exception from one leaves
        // the later Providers unused.
        return provideGalleroImageSaveComponent(module, contextProvider.get(), galleroRepositoryFacadeProvider.get(), uploadFactoryProvider.get());
    }

    public static GalleroModule_ProvideGalleroImageSaveComponentFactory create(final GalleroModule module, final Provider<Context> contextProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        return new GalleroModule_ProvideGalleroImageSaveComponentFactory(module, contextProvider, galleroRepositoryFacadeProvider, uploadFactoryProvider);
    }

    public static GalleroImageSaveComponent provideGalleroImageSaveComponent(final GalleroModule instance, final Context context, final GalleroRepositoryFacade galleroRepositoryFacade, final UploadFactory uploadFactory) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroImageSaveComponent(context, galleroRepositoryFacade, uploadFactory));
    }
}
