/*
 * Builds a GridModeConfig for Dagger by taking the Context from its provider and calling
 * ThumbnailsModule.provideGridModeConfig. That method picks the maximum thumbnail width from the
 * OS version and sets the four column counts. get() repeats this work on every call, so sharing
 * one config depends on the component's singleton handling.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideGridModeConfigFactory implements Factory<GridModeConfig> {
  private final ThumbnailsModule module;

  /**
   * Context passed to the module, and on to the builder, on each get().
   */
  private final Provider<Context> contextProvider;

  public ThumbnailsModule_ProvideGridModeConfigFactory(ThumbnailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridModeConfig get() {
    return provideGridModeConfig(module, contextProvider.get());
  }

  public static ThumbnailsModule_ProvideGridModeConfigFactory create(ThumbnailsModule module,
      Provider<Context> contextProvider) {
    return new ThumbnailsModule_ProvideGridModeConfigFactory(module, contextProvider);
  }

  public static GridModeConfig provideGridModeConfig(ThumbnailsModule instance, Context context) {
    // A null config from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGridModeConfig(context));
  }
}
