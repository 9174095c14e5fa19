/*
 * Supplies FileRepository by passing the BitmapFileRepository from its provider through
 * GalleroModule.provideFileRepository. That method returns its argument unchanged, so the
 * FileRepository is the repository object itself.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private final GalleroModule module;

  private final Provider<BitmapFileRepository> bitmapFileRepositoryProvider;

  public GalleroModule_ProvideFileRepositoryFactory(
      GalleroModule module, Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
    this.module = module;
    this.bitmapFileRepositoryProvider = bitmapFileRepositoryProvider;
  }

  @Override
  public FileRepository get() {
    // Each get() queries bitmapFileRepositoryProvider. When that provider caches, FileRepository
    // and BitmapRepository injections receive the same object.
    return provideFileRepository(module, bitmapFileRepositoryProvider.get());
  }

  public static GalleroModule_ProvideFileRepositoryFactory create(
      GalleroModule module, Provider<BitmapFileRepository> bitmapFileRepositoryProvider) {
    return new GalleroModule_ProvideFileRepositoryFactory(module, bitmapFileRepositoryProvider);
  }

  /** Proxies {@link GalleroModule#provideFileRepository(BitmapFileRepository)}. */
  public static FileRepository provideFileRepository(
      GalleroModule instance, BitmapFileRepository bitmapFileRepository) {
    // Throws NullPointerException if the module returns null rather than passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFileRepository(bitmapFileRepository));
  }
}
