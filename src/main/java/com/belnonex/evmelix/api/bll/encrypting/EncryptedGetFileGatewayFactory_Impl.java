/*
 * Implements EncryptedGetFileGatewayFactory by passing each create call's file, listener and API
 * client to EncryptedGetFileGateway_Factory, which adds the injected dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedGetFileGatewayFactory_Impl implements EncryptedGetFileGatewayFactory {
  private final EncryptedGetFileGateway_Factory delegateFactory;

  EncryptedGetFileGatewayFactory_Impl(EncryptedGetFileGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedGetFileGateway create(FileInfo file, StreamReadingGateway.Listener listener,
      ApiClientWrapper apiClientWrapper) {
    // Builds a new gateway on each call; the factory keeps no gateway.
    return delegateFactory.get(file, listener, apiClientWrapper);
  }

  public static Provider<EncryptedGetFileGatewayFactory> create(
      EncryptedGetFileGateway_Factory delegateFactory) {
    // InstanceFactory hands out this single instance from every get, so all callers share one
    // factory object.
    return InstanceFactory.create(new EncryptedGetFileGatewayFactory_Impl(delegateFactory));
  }
}
