/*
 * Dagger factory that builds RemoteThumbnailJobManager instances: get() pulls an
 * IRemoteFileManager from its provider and passes it to the constructor through newInstance, while
 * create wraps a provider in a new factory.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider;

import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteThumbnailJobManager_Factory implements Factory<RemoteThumbnailJobManager> {
  private final Provider<IRemoteFileManager> remoteFileManagerProvider;

  public RemoteThumbnailJobManager_Factory(Provider<IRemoteFileManager> remoteFileManagerProvider) {
    this.remoteFileManagerProvider = remoteFileManagerProvider;
  }

  @Override
  public RemoteThumbnailJobManager get() {
    // The provider is read on each get(), so whether managers share one file manager depends on
    // how that provider is scoped.
    return newInstance(remoteFileManagerProvider.get());
  }

  public static RemoteThumbnailJobManager_Factory create(
      Provider<IRemoteFileManager> remoteFileManagerProvider) {
    return new RemoteThumbnailJobManager_Factory(remoteFileManagerProvider);
  }

  /**
   * Lets wiring code that already holds a file manager build the manager without a Provider.
   */
  public static RemoteThumbnailJobManager newInstance(IRemoteFileManager remoteFileManager) {
    return new RemoteThumbnailJobManager(remoteFileManager);
  }
}
