/*
 * Builds a GalleroGalleryComponent on each get() from a PictureRepository and the repository
 * facade, passing them with the stored module to provideGalleroGalleryComponent. create and the
 * constructor only store the Providers. The static method can be called directly with resolved
 * values, and both paths reject a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroGalleryComponent, built from a PictureRepository and the shared
 * repository facade.
 */
public final class GalleroModule_ProvideGalleroGalleryComponentFactory implements Factory<GalleroGalleryComponent> {
    private final GalleroModule module;
    private final Provider<PictureRepository> pictureRepositoryProvider;
    /**
     * The same facade type also feeds the crop and image-save factories, so a change to its
     * binding affects all three.
     */
    private final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider;

    public GalleroModule_ProvideGalleroGalleryComponentFactory(final GalleroModule module, final Provider<PictureRepository> pictureRepositoryProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
        this.module = module;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.galleroRepositoryFacadeProvider = galleroRepositoryFacadeProvider;
    }

    @Override
    public GalleroGalleryComponent get() {
        // PictureRepository is resolved before the facade because arguments are evaluated left to
        // right.
        return provideGalleroGalleryComponent(module, pictureRepositoryProvider.get(), galleroRepositoryFacadeProvider.get());
    }

    public static GalleroModule_ProvideGalleroGalleryComponentFactory create(final GalleroModule module, final Provider<PictureRepository> pictureRepositoryProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
        return new GalleroModule_ProvideGalleroGalleryComponentFactory(module, pictureRepositoryProvider, galleroRepositoryFacadeProvider);
    }

    public static GalleroGalleryComponent provideGalleroGalleryComponent(final GalleroModule instance, final PictureRepository pictureRepository, final GalleroRepositoryFacade galleroRepositoryFacade) {
        // checkNotNullFromProvides returns the component as is, or throws a NullPointerException
        // if the module returned null.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroGalleryComponent(pictureRepository, galleroRepositoryFacade));
    }
}
