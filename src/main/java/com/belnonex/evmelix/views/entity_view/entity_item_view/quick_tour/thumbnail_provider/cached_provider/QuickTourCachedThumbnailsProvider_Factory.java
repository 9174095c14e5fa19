/*
 * Dagger factory that builds QuickTourCachedThumbnailsProvider from a portion data provider and an
 * Integer cache quantity. get() reads both providers and passes their values to newInstance. The
 * factory keeps no instance of its own.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider;

import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickTourCachedThumbnailsProvider_Factory implements Factory<QuickTourCachedThumbnailsProvider> {
  /**
   * Carries no qualifier at this level; which portion provider backs it is decided by whoever
   * calls create.
   */
  private final Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> asyncDataProvider;

  private final Provider<Integer> cachedQuantityProvider;

  public QuickTourCachedThumbnailsProvider_Factory(
      Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> asyncDataProvider,
      Provider<Integer> cachedQuantityProvider) {
    this.asyncDataProvider = asyncDataProvider;
    this.cachedQuantityProvider = cachedQuantityProvider;
  }

  @Override
  public QuickTourCachedThumbnailsProvider get() {
    // Both dependencies are requested on every call, so each call constructs a new object unless
    // scoping is applied around this factory.
    return newInstance(asyncDataProvider.get(), cachedQuantityProvider.get());
  }

  public static QuickTourCachedThumbnailsProvider_Factory create(
      Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> asyncDataProvider,
      Provider<Integer> cachedQuantityProvider) {
    return new QuickTourCachedThumbnailsProvider_Factory(asyncDataProvider, cachedQuantityProvider);
  }

  /**
   * Static path for callers that already hold the values; it makes the same constructor call as
   * get().
   */
  public static QuickTourCachedThumbnailsProvider newInstance(
      PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> asyncDataProvider,
      Integer cachedQuantity) {
    return new QuickTourCachedThumbnailsProvider(asyncDataProvider, cachedQuantity);
  }
}
