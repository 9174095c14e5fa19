/*
 * Supplies a GalleroTempFilesCleaner by resolving a Context and a FileRemover and passing both to
 * GalleroModule.provideGalleroTempFilesCleaner. The result is null-checked before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.dorrero.develop.scanbotlibrary.GalleroTempFilesCleaner;
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for GalleroTempFilesCleaner, built from a Context and a FileRemover that are resolved
 * fresh on every get().
 */
public final class GalleroModule_ProvideGalleroTempFilesCleanerFactory implements Factory<GalleroTempFilesCleaner> {
  private final GalleroModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileRemover> fileRemoverProvider;

  public GalleroModule_ProvideGalleroTempFilesCleanerFactory(GalleroModule module,
      Provider<Context> contextProvider, Provider<FileRemover> fileRemoverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileRemoverProvider = fileRemoverProvider;
  }

  @Override
  public GalleroTempFilesCleaner get() {
    // The Context provider is called before the FileRemover provider, once each per get(), and
    // neither value is kept between calls.
    return provideGalleroTempFilesCleaner(module, contextProvider.get(), fileRemoverProvider.get());
  }

  public static GalleroModule_ProvideGalleroTempFilesCleanerFactory create(GalleroModule module,
      Provider<Context> contextProvider, Provider<FileRemover> fileRemoverProvider) {
    return new GalleroModule_ProvideGalleroTempFilesCleanerFactory(module, contextProvider, fileRemoverProvider);
  }

  public static GalleroTempFilesCleaner provideGalleroTempFilesCleaner(GalleroModule module,
      Context context, FileRemover fileRemover) {
    // Throws a NullPointerException if the module yields null, so callers of either get() or this
    // static method never receive a null cleaner.
    return Preconditions.checkNotNullFromProvides(module.provideGalleroTempFilesCleaner(context, fileRemover));
  }
}
