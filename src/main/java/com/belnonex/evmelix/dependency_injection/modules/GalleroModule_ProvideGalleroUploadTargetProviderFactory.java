/*
 * Supplies a GalleroUploadTargetProvider straight from GalleroModule, which takes no other
 * bindings. Both get() and the static provideGalleroUploadTargetProvider call the module method on
 * every use and reject a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleroModule_ProvideGalleroUploadTargetProviderFactory implements Factory<GalleroUploadTargetProvider> {
  private final GalleroModule module;

  public GalleroModule_ProvideGalleroUploadTargetProviderFactory(GalleroModule module) {
    this.module = module;
  }

  @Override
  public GalleroUploadTargetProvider get() {
    return provideGalleroUploadTargetProvider(module);
  }

  public static GalleroModule_ProvideGalleroUploadTargetProviderFactory create(GalleroModule module) {
    return new GalleroModule_ProvideGalleroUploadTargetProviderFactory(module);
  }

  public static GalleroUploadTargetProvider provideGalleroUploadTargetProvider(
      GalleroModule module) {
    // Each call goes back to the module; nothing is stored in this factory between calls.
    return Preconditions.checkNotNullFromProvides(module.provideGalleroUploadTargetProvider());
  }
}
