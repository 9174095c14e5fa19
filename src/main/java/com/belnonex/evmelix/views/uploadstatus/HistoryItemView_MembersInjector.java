/*
 * Implements Dagger's MembersInjector for HistoryItemView. It holds one Provider per injected
 * field, and injectMembers asks each provider for a value and writes it straight into the view's
 * package-visible fields. The static per-field methods let other code fill a single field without
 * an injector instance.
 */
package com.belnonex.evmelix.views.uploadstatus;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.manager.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryItemView_MembersInjector implements MembersInjector<HistoryItemView> {
  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs.
   */
  public HistoryItemView_MembersInjector(Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<HistoryItemView> create(Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new HistoryItemView_MembersInjector(thumbnailSizeProvider, fileInfoDecoratorProvider, cachedRemoteFileMgrProvider, resourceManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(HistoryItemView instance) {
    // Each call fetches values from the providers again, so whether two views share an instance
    // depends on each provider. The fields are set in declaration order.
    injectThumbnailSize(instance, thumbnailSizeProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The ListItem qualifier is repeated here to match the qualified field this method sets.
   */
  @ListItem
  public static void injectThumbnailSize(HistoryItemView instance, ThumbnailSize thumbnailSize) {
    // The direct assignment works only because the field is non-private and in this package.
    instance.thumbnailSize = thumbnailSize;
  }

  public static void injectFileInfoDecorator(HistoryItemView instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCachedRemoteFileMgr(HistoryItemView instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectResourceManager(HistoryItemView instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectImageLoader(HistoryItemView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
