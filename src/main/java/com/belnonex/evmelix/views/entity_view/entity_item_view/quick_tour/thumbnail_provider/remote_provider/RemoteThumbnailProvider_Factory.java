/*
 * Dagger factory for RemoteThumbnailProvider: each get() takes a RemoteThumbnailJobManager from
 * its provider and wraps it in a new provider instance.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteThumbnailProvider_Factory implements Factory<RemoteThumbnailProvider> {
  private final Provider<RemoteThumbnailJobManager> jobManagerProvider;

  public RemoteThumbnailProvider_Factory(Provider<RemoteThumbnailJobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public RemoteThumbnailProvider get() {
    // A new RemoteThumbnailProvider is built per call; any sharing of the job manager comes from
    // how the injected provider is scoped.
    return newInstance(jobManagerProvider.get());
  }

  public static RemoteThumbnailProvider_Factory create(
      Provider<RemoteThumbnailJobManager> jobManagerProvider) {
    return new RemoteThumbnailProvider_Factory(jobManagerProvider);
  }

  public static RemoteThumbnailProvider newInstance(RemoteThumbnailJobManager jobManager) {
    return new RemoteThumbnailProvider(jobManager);
  }
}
