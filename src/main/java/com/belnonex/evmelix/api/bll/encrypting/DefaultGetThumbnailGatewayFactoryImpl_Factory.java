/*
 * Supplies DefaultGetThumbnailGatewayFactoryImpl instances to Dagger from one provider for the
 * client wrapper and one for the thumbnail decoder. get asks both providers for values on every
 * call and passes them to newInstance, so each call builds a new object. The static newInstance
 * can reach the package-private constructor because it shares the package.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetThumbnailGatewayFactoryImpl_Factory implements Factory<DefaultGetThumbnailGatewayFactoryImpl> {
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<ThumbnailDecoder> thumbnailDecoderProvider;

  public DefaultGetThumbnailGatewayFactoryImpl_Factory(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ThumbnailDecoder> thumbnailDecoderProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.thumbnailDecoderProvider = thumbnailDecoderProvider;
  }

  @Override
  public DefaultGetThumbnailGatewayFactoryImpl get() {
    // Arguments follow the constructor order: client wrapper first, decoder second.
    return newInstance(apiClientWrapperProvider.get(), thumbnailDecoderProvider.get());
  }

  public static DefaultGetThumbnailGatewayFactoryImpl_Factory create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ThumbnailDecoder> thumbnailDecoderProvider) {
    return new DefaultGetThumbnailGatewayFactoryImpl_Factory(apiClientWrapperProvider, thumbnailDecoderProvider);
  }

  public static DefaultGetThumbnailGatewayFactoryImpl newInstance(
      ApiClientWrapper apiClientWrapper, ThumbnailDecoder thumbnailDecoder) {
    return new DefaultGetThumbnailGatewayFactoryImpl(apiClientWrapper, thumbnailDecoder);
  }
}
