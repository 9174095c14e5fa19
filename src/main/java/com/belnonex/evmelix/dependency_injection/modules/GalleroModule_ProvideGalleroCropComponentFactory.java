/*
 * Builds a GalleroCropComponent on each get(). It resolves the SDK provider, then the repository
 * facade, and passes both with the stored module to the module's provideGalleroCropComponent. A
 * null result is rejected with a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.gallero.crop.GalleroCropComponent;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroCropComponent. It needs the SDK provider and the repository facade,
 * both resolved lazily on get().
 */
public final class GalleroModule_ProvideGalleroCropComponentFactory implements Factory<GalleroCropComponent> {
    private final GalleroModule module;
    /**
     * The same GalleroSDKProvider type is also required by the initializer, license availability
     * and OCR factories.
     */
    private final Provider<GalleroSDKProvider> galleroSDKProvider;
    private final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider;

    public GalleroModule_ProvideGalleroCropComponentFactory(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
        this.module = module;
        this.galleroSDKProvider = galleroSDKProvider;
        this.galleroRepositoryFacadeProvider = galleroRepositoryFacadeProvider;
    }

    @Override
    public GalleroCropComponent get() {
        // The SDK provider is resolved before the facade, so a failure in the first skips the
        // second.
        return provideGalleroCropComponent(module, galleroSDKProvider.get(), galleroRepositoryFacadeProvider.get());
    }

    public static GalleroModule_ProvideGalleroCropComponentFactory create(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider, final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
        return new GalleroModule_ProvideGalleroCropComponentFactory(module, galleroSDKProvider, galleroRepositoryFacadeProvider);
    }

    /**
     * Usable without Providers when both values are already at hand. The module instance must be
     * non-null, or the call throws a NullPointerException.
     */
    public static GalleroCropComponent provideGalleroCropComponent(final GalleroModule instance, final GalleroSDKProvider galleroSDK, final GalleroRepositoryFacade galleroRepositoryFacade) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroCropComponent(galleroSDK, galleroRepositoryFacade));
    }
}
