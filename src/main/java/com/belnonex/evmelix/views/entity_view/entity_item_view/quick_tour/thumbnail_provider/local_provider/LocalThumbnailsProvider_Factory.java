/*
 * Dagger factory for LocalThumbnailsProvider, combining a fallback portion provider with a
 * LocalThumbnailJobManager. get() pulls both from their providers every time and constructs a new
 * LocalThumbnailsProvider via newInstance, keeping no instance itself.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider;

import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalThumbnailsProvider_Factory implements Factory<LocalThumbnailsProvider> {
  /**
   * Unqualified in this factory; the caller of create decides which portion provider is supplied,
   * while the LocalThumbnailsProvider constructor declares the NETWORK_PORTION_PROVIDER binding.
   */
  private final Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> fallBackProvider;

  private final Provider<LocalThumbnailJobManager> jobManagerProvider;

  public LocalThumbnailsProvider_Factory(
      Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> fallBackProvider,
      Provider<LocalThumbnailJobManager> jobManagerProvider) {
    this.fallBackProvider = fallBackProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public LocalThumbnailsProvider get() {
    // Passes the fallback first and the job manager second, matching the constructor's parameter
    // order.
    return newInstance(fallBackProvider.get(), jobManagerProvider.get());
  }

  public static LocalThumbnailsProvider_Factory create(
      Provider<PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond>> fallBackProvider,
      Provider<LocalThumbnailJobManager> jobManagerProvider) {
    return new LocalThumbnailsProvider_Factory(fallBackProvider, jobManagerProvider);
  }

  /**
   * Builds the provider directly from ready values, for callers that hold no Provider wrappers.
   */
  public static LocalThumbnailsProvider newInstance(
      PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> fallbackProvider,
      LocalThumbnailJobManager jobManager) {
    return new LocalThumbnailsProvider(fallbackProvider, jobManager);
  }
}
