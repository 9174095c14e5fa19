/*
 * Resolves the list-item thumbnail size by passing the provided Context to
 * ThumbnailsModule.provideListItemThumbnailSize, which wraps the list icon dimension ids in a
 * ResourceThumbnailSize. Each get() builds a new size object. Reuse across injections depends on
 * the component applying the module's singleton scope.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideListItemThumbnailSizeFactory implements Factory<ThumbnailSize> {
  private final ThumbnailsModule module;

  /**
   * Context handed to the module on every get().
   */
  private final Provider<Context> contextProvider;

  public ThumbnailsModule_ProvideListItemThumbnailSizeFactory(ThumbnailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailSize get() {
    return provideListItemThumbnailSize(module, contextProvider.get());
  }

  public static ThumbnailsModule_ProvideListItemThumbnailSizeFactory create(ThumbnailsModule module,
      Provider<Context> contextProvider) {
    return new ThumbnailsModule_ProvideListItemThumbnailSizeFactory(module, contextProvider);
  }

  public static ThumbnailSize provideListItemThumbnailSize(ThumbnailsModule instance,
      Context context) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListItemThumbnailSize(context));
  }
}
