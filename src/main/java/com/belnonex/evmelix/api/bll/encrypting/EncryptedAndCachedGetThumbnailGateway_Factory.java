/*
 * Builds thumbnail gateways by combining the four per-request arguments with dependencies taken
 * from injected Providers. The assisted-factory implementation calls get, create is the static
 * entry point that wires the Providers in, and newInstance is the plain constructor call that get
 * ends in. Arguments travel positionally, so the parameter order of get, newInstance and the
 * gateway constructor must stay aligned.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;

import javax.inject.Provider;

public final class EncryptedAndCachedGetThumbnailGateway_Factory {
  /**
   * One Provider per injected dependency; the four assisted arguments have no Provider and arrive
   * through get.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

  private final Provider<ThumbnailDecoder> thumbnailDecoderProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<DefaultGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  /**
   * Typed as the DefaultOrEncrypted variant to match the gateway constructor, which stores it as a
   * GetFileGatewayFactory.
   */
  private final Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  /**
   * Only stores the Providers; nothing is resolved until get is called.
   */
  public EncryptedAndCachedGetThumbnailGateway_Factory(
      Provider<CacheManager> cacheManagerProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<ThumbnailDecoder> thumbnailDecoderProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<DefaultGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
    this.thumbnailDecoderProvider = thumbnailDecoderProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  /**
   * Each call resolves every Provider again, so a gateway receives a fresh or shared dependency
   * according to how that binding is scoped, and the factory keeps no per-gateway state.
   */
  public EncryptedAndCachedGetThumbnailGateway get(FileInfo fileInfo, ThumbnailSize thumbnailSize,
      ThumbnailMode thumbnailMode, ScalingStrategy scalingStrategy) {
    return newInstance(fileInfo, thumbnailSize, thumbnailMode, scalingStrategy, cacheManagerProvider.get(), thumbnailCacheManagerProvider.get(), thumbnailDecoderProvider.get(), favoritesControllerProvider.get(), fileInfoDecoratorProvider.get(), getThumbnailGatewayFactoryProvider.get(), getFileGatewayFactoryProvider.get(), apiClientWrapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the Providers in the same order.
   */
  public static EncryptedAndCachedGetThumbnailGateway_Factory create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<ThumbnailDecoder> thumbnailDecoderProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<DefaultGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new EncryptedAndCachedGetThumbnailGateway_Factory(cacheManagerProvider, thumbnailCacheManagerProvider, thumbnailDecoderProvider, favoritesControllerProvider, fileInfoDecoratorProvider, getThumbnailGatewayFactoryProvider, getFileGatewayFactoryProvider, apiClientWrapperProvider);
  }

  /**
   * Bypasses the Providers; callers pass every dependency themselves, in the gateway constructor's
   * order.
   */
  public static EncryptedAndCachedGetThumbnailGateway newInstance(FileInfo fileInfo,
      ThumbnailSize thumbnailSize, ThumbnailMode thumbnailMode, ScalingStrategy scalingStrategy,
      CacheManager cacheManager, ThumbnailCacheManager<FileInfo> thumbnailCacheManager,
      ThumbnailDecoder thumbnailDecoder, IFavoritesController favoritesController,
      FileInfoDecorator fileInfoDecorator, DefaultGetThumbnailGatewayFactory getThumbnailGatewayFactory,
      DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory,
      ApiClientWrapper apiClientWrapper) {
    return new EncryptedAndCachedGetThumbnailGateway(fileInfo, thumbnailSize, thumbnailMode, scalingStrategy, cacheManager, thumbnailCacheManager, thumbnailDecoder, favoritesController, fileInfoDecorator, getThumbnailGatewayFactory, getFileGatewayFactory, apiClientWrapper);
  }
}
