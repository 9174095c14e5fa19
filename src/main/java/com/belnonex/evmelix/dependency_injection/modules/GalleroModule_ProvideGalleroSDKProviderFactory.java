/*
 * Turns a Context into a GalleroSDKProvider. get() resolves the Context from its provider and
 * passes it to GalleroModule.provideGalleroSDKProvider, and the static method does the same for a
 * caller that already has a Context.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for GalleroSDKProvider that asks the module for a new value on every get(); it caches
 * nothing.
 */
public final class GalleroModule_ProvideGalleroSDKProviderFactory implements Factory<GalleroSDKProvider> {
  private final GalleroModule module;

  private final Provider<Context> contextProvider;

  public GalleroModule_ProvideGalleroSDKProviderFactory(GalleroModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleroSDKProvider get() {
    return provideGalleroSDKProvider(module, contextProvider.get());
  }

  public static GalleroModule_ProvideGalleroSDKProviderFactory create(GalleroModule module,
      Provider<Context> contextProvider) {
    return new GalleroModule_ProvideGalleroSDKProviderFactory(module, contextProvider);
  }

  public static GalleroSDKProvider provideGalleroSDKProvider(GalleroModule module, Context context) {
    // A null result from the module raises a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideGalleroSDKProvider(context));
  }
}
