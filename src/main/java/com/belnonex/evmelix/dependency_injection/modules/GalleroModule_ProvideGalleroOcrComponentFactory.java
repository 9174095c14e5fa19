/*
 * Builds a GalleroOcrComponent on each get() from the SDK provider, a BitmapFileRepository and the
 * UploadFactory. It passes them with the stored module to provideGalleroOcrComponent and rejects a
 * null result. The component type is the first of the seven inputs taken by
 * GalleroModule_ProvideGalleroControllerFactory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroOcrComponent. It uses the SDK provider, the bitmap file repository and
 * the UploadFactory.
 */
public final class GalleroModule_ProvideGalleroOcrComponentFactory implements Factory<GalleroOcrComponent> {
    /**
     * Stored without a null check, like every Provider field here.
     */
    private final GalleroModule module;
    private final Provider<GalleroSDKProvider> galleroSDKProvider;
    /**
     * BitmapFileRepository is also the only input of the repository-component factory.
     */
    private final Provider<BitmapFileRepository> bitmapFileRepositoryProvider;
    private final Provider<UploadFactory> uploadFactoryProvider;

    public GalleroModule_ProvideGalleroOcrComponentFactory(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider, final Provider<BitmapFileRepository> bitmapFileRepositoryProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        this.module = module;
        this.galleroSDKProvider = galleroSDKProvider;
        this.bitmapFileRepositoryProvider = bitmapFileRepositoryProvider;
        this.uploadFactoryProvider = uploadFactoryProvider;
    }

    @Override
    public GalleroOcrComponent get() {
        // Arguments resolve left to right: SDK provider, bitmap repository, then upload factory. A
        // throw from one skips the rest.
        return provideGalleroOcrComponent(module, galleroSDKProvider.get(), bitmapFileRepositoryProvider.get(), uploadFactoryProvider.get());
    }

    public static GalleroModule_ProvideGalleroOcrComponentFactory create(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider, final Provider<BitmapFileRepository> bitmapFileRepositoryProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        return new GalleroModule_ProvideGalleroOcrComponentFactory(module, galleroSDKProvider, bitmapFileRepositoryProvider, uploadFactoryProvider);
    }

    /**
     * Static route for resolved values. A null instance fails with a NullPointerException before
     * the module method runs, and a null result fails inside checkNotNullFromProvides.
     */
    public static GalleroOcrComponent provideGalleroOcrComponent(final GalleroModule instance, final GalleroSDKProvider galleroSDK, final BitmapFileRepository bitmapFileRepository, final UploadFactory uploadFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroOcrComponent(galleroSDK, bitmapFileRepository, uploadFactory));
    }
}
