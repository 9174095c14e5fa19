/*
 * Fills the four injected fields of PictureMetaInfoProvider from stored providers, one provider
 * per field. The fields are package-private so the static setters can assign them directly, and
 * injectMembers calls every setter with a freshly requested value. The ApiClientWrapper setter
 * carries the @Default qualifier, matching the qualifier on the field, so the @Default binding is
 * the one supplied.
 */
package com.belnonex.evmelix.views.picturegallery;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureMetaInfoProvider_MembersInjector implements MembersInjector<PictureMetaInfoProvider> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  /**
   * Providers are stored, not called, so no value is fetched until injectMembers runs.
   */
  public PictureMetaInfoProvider_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<CacheManager> cacheManagerProvider, Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider, Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.exifInfoMetaDataPathRetrieverProvider = exifInfoMetaDataPathRetrieverProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<PictureMetaInfoProvider> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<CacheManager> cacheManagerProvider, Provider<ExifInfoMetaDataPathRetriever> exifInfoMetaDataPathRetrieverProvider, Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new PictureMetaInfoProvider_MembersInjector(fileInfoDecoratorProvider, cacheManagerProvider, exifInfoMetaDataPathRetrieverProvider, apiClientWrapperProvider);
  }

  @Override
  public void injectMembers(PictureMetaInfoProvider instance) {
    // Order follows the field declarations, so apiClientWrapper is set last;
    // PictureMetaInfoProvider reads it in its constructor only after injection returns.
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectExifInfoMetaDataPathRetriever(instance, exifInfoMetaDataPathRetrieverProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
  }

  public static void injectFileInfoDecorator(PictureMetaInfoProvider instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCacheManager(PictureMetaInfoProvider instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectExifInfoMetaDataPathRetriever(PictureMetaInfoProvider instance,
      ExifInfoMetaDataPathRetriever exifInfoMetaDataPathRetriever) {
    instance.exifInfoMetaDataPathRetriever = exifInfoMetaDataPathRetriever;
  }

  /**
   * The qualifier marks which ApiClientWrapper binding this setter expects.
   */
  @Default
  public static void injectApiClientWrapper(PictureMetaInfoProvider instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }
}
