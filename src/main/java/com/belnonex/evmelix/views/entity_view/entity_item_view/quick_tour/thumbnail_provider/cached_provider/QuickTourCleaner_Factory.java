/*
 * Dagger factory that builds a QuickTourCleaner around the quick tour thumbnail cache, taking the
 * cache from its provider on each get().
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickTourCleaner_Factory implements Factory<QuickTourCleaner> {
  private final Provider<QuickTourCachedThumbnailsProvider> qtCachedProvider;

  public QuickTourCleaner_Factory(Provider<QuickTourCachedThumbnailsProvider> qtCachedProvider) {
    this.qtCachedProvider = qtCachedProvider;
  }

  @Override
  public QuickTourCleaner get() {
    // If the cache provider returns a shared instance, every cleaner built here works on that same
    // cache.
    return newInstance(qtCachedProvider.get());
  }

  public static QuickTourCleaner_Factory create(
      Provider<QuickTourCachedThumbnailsProvider> qtCachedProvider) {
    return new QuickTourCleaner_Factory(qtCachedProvider);
  }

  public static QuickTourCleaner newInstance(
      QuickTourCachedThumbnailsProvider qtCachedProvider) {
    return new QuickTourCleaner(qtCachedProvider);
  }
}
