/*
 * Supplies BitmapFileRepository instances by calling GalleroModule.provideBitmapFileRepository.
 * The constructor, or create(), stores the module together with the Context and FileRemover
 * providers. get() reads both values from those providers at call time and passes them to the
 * static proxy.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideBitmapFileRepositoryFactory implements Factory<BitmapFileRepository> {
  private final GalleroModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileRemover> fileRemoverProvider;

  public GalleroModule_ProvideBitmapFileRepositoryFactory(
      GalleroModule module,
      Provider<Context> contextProvider,
      Provider<FileRemover> fileRemoverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileRemoverProvider = fileRemoverProvider;
  }

  @Override
  public BitmapFileRepository get() {
    // The providers are queried on every call and nothing is cached here. Each get() therefore
    // runs the module method again and builds a new BitmapSaver, unless something wrapping this
    // factory keeps the result.
    return provideBitmapFileRepository(module, contextProvider.get(), fileRemoverProvider.get());
  }

  public static GalleroModule_ProvideBitmapFileRepositoryFactory create(
      GalleroModule module,
      Provider<Context> contextProvider,
      Provider<FileRemover> fileRemoverProvider) {
    return new GalleroModule_ProvideBitmapFileRepositoryFactory(
        module, contextProvider, fileRemoverProvider);
  }

  /** Proxies {@link GalleroModule#provideBitmapFileRepository(Context, FileRemover)}. */
  public static BitmapFileRepository provideBitmapFileRepository(
      GalleroModule instance, Context context, FileRemover fileRemover) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitmapFileRepository(context, fileRemover));
  }
}
