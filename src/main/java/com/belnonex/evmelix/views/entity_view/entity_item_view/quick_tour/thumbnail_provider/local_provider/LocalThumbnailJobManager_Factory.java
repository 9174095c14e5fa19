/*
 * Dagger factory for LocalThumbnailJobManager, which needs the cached remote file manager and an
 * EmptyCancelableJob. get() takes both from their providers on each call and passes them to
 * newInstance; create wraps the providers in a new factory.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider;

import com.belnonex.evmelix.cache.threads.EmptyCancelableJob;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalThumbnailJobManager_Factory implements Factory<LocalThumbnailJobManager> {
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  /**
   * Asked once per get(), so each manager receives whatever instance this provider returns at that
   * moment.
   */
  private final Provider<EmptyCancelableJob> emptyCancelableJobProvider;

  public LocalThumbnailJobManager_Factory(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EmptyCancelableJob> emptyCancelableJobProvider) {
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.emptyCancelableJobProvider = emptyCancelableJobProvider;
  }

  @Override
  public LocalThumbnailJobManager get() {
    // The argument order matches the constructor: file manager first, then the empty job.
    return newInstance(cachedRemoteFileMgrProvider.get(), emptyCancelableJobProvider.get());
  }

  public static LocalThumbnailJobManager_Factory create(
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EmptyCancelableJob> emptyCancelableJobProvider) {
    return new LocalThumbnailJobManager_Factory(cachedRemoteFileMgrProvider, emptyCancelableJobProvider);
  }

  /**
   * Builds the manager from values that are already at hand, without going through providers.
   */
  public static LocalThumbnailJobManager newInstance(
      ICachedRemoteFileMgr cachedRemoteFileMgr, EmptyCancelableJob emptyCancelableJob) {
    return new LocalThumbnailJobManager(cachedRemoteFileMgr, emptyCancelableJob);
  }
}
