/*
 * Builds SwipeToRefreshListener instances for the Dagger graph, each from a QuickTourCleaner taken
 * from the held provider when get is called. The static create wraps a provider into a factory,
 * and newInstance lets callers pass a cleaner directly without going through any provider.
 */
package com.belnonex.evmelix.views.swipe_to_refresh;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeToRefreshListener_Factory implements Factory<SwipeToRefreshListener> {
  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public SwipeToRefreshListener_Factory(Provider<QuickTourCleaner> qtCleanerProvider) {
    this.qtCleanerProvider = qtCleanerProvider;
  }

  @Override
  public SwipeToRefreshListener get() {
    return newInstance(qtCleanerProvider.get());
  }

  public static SwipeToRefreshListener_Factory create(
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new SwipeToRefreshListener_Factory(qtCleanerProvider);
  }

  public static SwipeToRefreshListener newInstance(QuickTourCleaner qtCleaner) {
    return new SwipeToRefreshListener(qtCleaner);
  }
}
