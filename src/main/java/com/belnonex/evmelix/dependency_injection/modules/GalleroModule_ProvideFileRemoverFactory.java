/*
 * Supplies FileRemover by resolving a Context from its provider and calling
 * GalleroModule.provideFileRemover through the static proxy, which rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideFileRemoverFactory implements Factory<FileRemover> {
  private final GalleroModule module;

  private final Provider<Context> contextProvider;

  public GalleroModule_ProvideFileRemoverFactory(
      GalleroModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRemover get() {
    // Builds a new FileRemover on every call. The sharing that the module's @Singleton annotation
    // promises to the cleaner and BitmapFileRepository relies on the component caching this
    // factory's result.
    return provideFileRemover(module, contextProvider.get());
  }

  public static GalleroModule_ProvideFileRemoverFactory create(
      GalleroModule module, Provider<Context> contextProvider) {
    return new GalleroModule_ProvideFileRemoverFactory(module, contextProvider);
  }

  /** Proxies {@link GalleroModule#provideFileRemover(Context)}. */
  public static FileRemover provideFileRemover(GalleroModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRemover(context));
  }
}
