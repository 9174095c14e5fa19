/*
 * Builds a GalleroRepositoryComponent on each get() by resolving the single BitmapFileRepository
 * Provider. It passes the value, with the stored module, to provideGalleroRepositoryComponent, and
 * a null result becomes a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroRepositoryComponent. Its only dependency is the BitmapFileRepository.
 */
public final class GalleroModule_ProvideGalleroRepositoryComponentFactory implements Factory<GalleroRepositoryComponent> {
    private final GalleroModule module;
    private final Provider<BitmapFileRepository> bitmapFileRepositoryProvider;

    public GalleroModule_ProvideGalleroRepositoryComponentFactory(final GalleroModule module, final Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
        this.module = module;
        this.bitmapFileRepositoryProvider = bitmapFileRepositoryProvider;
    }

    @Override
    public GalleroRepositoryComponent get() {
        // Asks the Provider afresh on each call, so whether two components share one repository
        // depends on that Provider.
        return provideGalleroRepositoryComponent(module, bitmapFileRepositoryProvider.get());
    }

    public static GalleroModule_ProvideGalleroRepositoryComponentFactory create(final GalleroModule module, final Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
        return new GalleroModule_ProvideGalleroRepositoryComponentFactory(module, bitmapFileRepositoryProvider);
    }

    /**
     * Static form for callers that already hold the repository. The component it returns is one of
     * the inputs of the controller factory.
     */
    public static GalleroRepositoryComponent provideGalleroRepositoryComponent(final GalleroModule instance, final BitmapFileRepository bitmapFileRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroRepositoryComponent(bitmapFileRepository));
    }
}
