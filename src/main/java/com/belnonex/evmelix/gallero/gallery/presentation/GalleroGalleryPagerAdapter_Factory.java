/*
 * Dagger factory that creates gallery pager adapters, taking the repository facade from a
 * provider.
 */
package com.belnonex.evmelix.gallero.gallery.presentation;

import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleroGalleryPagerAdapter_Factory implements Factory<GalleroGalleryPagerAdapter> {
    private final Provider<GalleroRepositoryFacade> repositoryFacadeProvider;

    public GalleroGalleryPagerAdapter_Factory(Provider<GalleroRepositoryFacade> provider) {
        this.repositoryFacadeProvider = provider;
    }

    public GalleroGalleryPagerAdapter get() {
        // The provider is asked on every get, so whether adapters share one facade depends on that
        // provider's scope.
        return newInstance(this.repositoryFacadeProvider.get());
    }

    public static GalleroGalleryPagerAdapter_Factory create(Provider<GalleroRepositoryFacade> provider) {
        return new GalleroGalleryPagerAdapter_Factory(provider);
    }

    /**
     * Static entry point that builds an adapter from a given facade without any provider.
     */
    public static GalleroGalleryPagerAdapter newInstance(GalleroRepositoryFacade galleroRepositoryFacade) {
        return new GalleroGalleryPagerAdapter(galleroRepositoryFacade);
    }
}
