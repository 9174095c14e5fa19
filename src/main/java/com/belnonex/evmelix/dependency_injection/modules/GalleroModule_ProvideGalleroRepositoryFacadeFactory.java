/*
 * Supplies a GalleroRepositoryFacade by pulling an SDK provider, a bitmap repository and a picture
 * repository from their providers and handing all three to
 * GalleroModule.provideGalleroRepositoryFacade. The instance path is get(); the static
 * provideGalleroRepositoryFacade performs the same step for callers that already hold the three
 * values, and both paths end in the same null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a GalleroRepositoryFacade through GalleroModule each time get() is called;
 * it holds no instance itself, so any scoping must be applied by the component that wraps it.
 */
public final class GalleroModule_ProvideGalleroRepositoryFacadeFactory implements Factory<GalleroRepositoryFacade> {
  private final GalleroModule module;

  /**
   * Kept as a Provider rather than a value so nothing is resolved until get() runs; the same holds
   * for the two repository providers below.
   */
  private final Provider<GalleroSDKProvider> galleroSDKProvider;

  private final Provider<BitmapRepository> bitmapRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  public GalleroModule_ProvideGalleroRepositoryFacadeFactory(GalleroModule module,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<BitmapRepository> bitmapRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    this.module = module;
    this.galleroSDKProvider = galleroSDKProvider;
    this.bitmapRepositoryProvider = bitmapRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  @Override
  public GalleroRepositoryFacade get() {
    // Java evaluates arguments left to right, so the SDK provider is asked first, then the bitmap
    // repository, then the picture repository, each exactly once per call.
    return provideGalleroRepositoryFacade(module, galleroSDKProvider.get(), bitmapRepositoryProvider.get(), pictureRepositoryProvider.get());
  }

  public static GalleroModule_ProvideGalleroRepositoryFacadeFactory create(GalleroModule module,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<BitmapRepository> bitmapRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new GalleroModule_ProvideGalleroRepositoryFacadeFactory(module, galleroSDKProvider, bitmapRepositoryProvider, pictureRepositoryProvider);
  }

  public static GalleroRepositoryFacade provideGalleroRepositoryFacade(GalleroModule module,
      GalleroSDKProvider galleroSDKProvider, BitmapRepository bitmapRepository,
      PictureRepository pictureRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null facade fails here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideGalleroRepositoryFacade(galleroSDKProvider, bitmapRepository, pictureRepository));
  }
}
