/*
 * Implements EncryptedDeleteGatewayFactory by forwarding the item and API client to
 * EncryptedDeleteGateway_Factory. That factory supplies the remaining dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedDeleteGatewayFactory_Impl implements EncryptedDeleteGatewayFactory {
  private final EncryptedDeleteGateway_Factory delegateFactory;

  EncryptedDeleteGatewayFactory_Impl(EncryptedDeleteGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedDeleteGateway create(FileInfo item, ApiClientWrapper extendedApiClient) {
    // Builds a new gateway on each call; no gateway is kept here.
    return delegateFactory.get(item, extendedApiClient);
  }

  public static Provider<EncryptedDeleteGatewayFactory> create(
      EncryptedDeleteGateway_Factory delegateFactory) {
    // InstanceFactory hands out this single instance from every get, so all callers share one
    // factory object.
    return InstanceFactory.create(new EncryptedDeleteGatewayFactory_Impl(delegateFactory));
  }
}
