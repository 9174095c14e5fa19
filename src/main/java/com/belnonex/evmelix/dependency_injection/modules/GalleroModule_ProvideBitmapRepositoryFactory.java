/*
 * Supplies BitmapRepository by passing the BitmapFileRepository from its provider through
 * GalleroModule.provideBitmapRepository. That module method returns its argument as is, so this
 * factory only adapts one binding type to another.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideBitmapRepositoryFactory
    implements Factory<BitmapRepository> {
  private final GalleroModule module;

  private final Provider<BitmapFileRepository> bitmapFileRepositoryProvider;

  public GalleroModule_ProvideBitmapRepositoryFactory(
      GalleroModule module, Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
    this.module = module;
    this.bitmapFileRepositoryProvider = bitmapFileRepositoryProvider;
  }

  @Override
  public BitmapRepository get() {
    // Each get() asks bitmapFileRepositoryProvider for the repository. Whether repeated calls
    // yield one object depends entirely on that provider, because nothing is created here.
    return provideBitmapRepository(module, bitmapFileRepositoryProvider.get());
  }

  public static GalleroModule_ProvideBitmapRepositoryFactory create(
      GalleroModule module, Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
    return new GalleroModule_ProvideBitmapRepositoryFactory(module, bitmapFileRepositoryProvider);
  }

  /** Proxies {@link GalleroModule#provideBitmapRepository(BitmapFileRepository)}. */
  public static BitmapRepository provideBitmapRepository(
      GalleroModule instance, BitmapFileRepository bitmapFileRepository) {
    // Fails with NullPointerException if the module hands back null, for example when the provider
    // itself supplied null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitmapRepository(bitmapFileRepository));
  }
}
