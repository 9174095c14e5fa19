/*
 * Supplies PictureRepository by calling the parameterless GalleroModule.providePictureRepository
 * through a static proxy that rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleroModule_ProvidePictureRepositoryFactory
    implements Factory<PictureRepository> {
  private final GalleroModule module;

  /**
   * Holds only the module, because the provides method takes no dependencies.
   */
  public GalleroModule_ProvidePictureRepositoryFactory(GalleroModule module) {
    this.module = module;
  }

  @Override
  public PictureRepository get() {
    // Creates a new GalleroPictureRepository on every call unless the component caches this
    // @Singleton binding.
    return providePictureRepository(module);
  }

  public static GalleroModule_ProvidePictureRepositoryFactory create(GalleroModule module) {
    return new GalleroModule_ProvidePictureRepositoryFactory(module);
  }

  /** Proxies {@link GalleroModule#providePictureRepository()}. */
  public static PictureRepository providePictureRepository(GalleroModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePictureRepository());
  }
}
