/*
 * Supplies DocumentNameProvider instances through GalleroModule.provideDocumentNameProvider. It
 * keeps the module and a Context provider, and each get() resolves the Context first and then
 * calls the static proxy.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideDocumentNameProviderFactory
    implements Factory<DocumentNameProvider> {
  private final GalleroModule module;

  private final Provider<Context> contextProvider;

  public GalleroModule_ProvideDocumentNameProviderFactory(
      GalleroModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentNameProvider get() {
    // Nothing is cached, and the module method is unscoped, so each get() yields a new
    // DocumentNameProviderImpl.
    return provideDocumentNameProvider(module, contextProvider.get());
  }

  public static GalleroModule_ProvideDocumentNameProviderFactory create(
      GalleroModule module, Provider<Context> contextProvider) {
    return new GalleroModule_ProvideDocumentNameProviderFactory(module, contextProvider);
  }

  /** Proxies {@link GalleroModule#provideDocumentNameProvider(Context)}. */
  public static DocumentNameProvider provideDocumentNameProvider(
      GalleroModule instance, Context context) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentNameProvider(context));
  }
}
