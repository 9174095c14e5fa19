/*
 * Implements the assisted factory interface by forwarding each create call to
 * EncryptedAndCachedGetThumbnailGateway_Factory, which resolves the injected dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedAndCachedGetThumbnailGatewayFactory_Impl implements EncryptedAndCachedGetThumbnailGatewayFactory {
  private final EncryptedAndCachedGetThumbnailGateway_Factory delegateFactory;

  EncryptedAndCachedGetThumbnailGatewayFactory_Impl(
      EncryptedAndCachedGetThumbnailGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedAndCachedGetThumbnailGateway create(FileInfo fileInfo, ThumbnailSize size,
      ThumbnailMode mode, ScalingStrategy scalingStrategy) {
    // The size and mode arguments are passed on positionally, matching the order of get's
    // parameters.
    return delegateFactory.get(fileInfo, size, mode, scalingStrategy);
  }

  /**
   * Wraps one instance in an InstanceFactory, so every consumer of this Provider receives that
   * same factory object.
   */
  public static Provider<EncryptedAndCachedGetThumbnailGatewayFactory> create(
      EncryptedAndCachedGetThumbnailGateway_Factory delegateFactory) {
    return InstanceFactory.create(new EncryptedAndCachedGetThumbnailGatewayFactory_Impl(delegateFactory));
  }
}
