/*
 * Supplies the abstract create of EncryptedCreateDirectoryGatewayFactory. Each call forwards its
 * four per-call arguments to EncryptedCreateDirectoryGateway_Factory, which adds the injected
 * dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedCreateDirectoryGatewayFactory_Impl extends EncryptedCreateDirectoryGatewayFactory {
  private final EncryptedCreateDirectoryGateway_Factory delegateFactory;

  EncryptedCreateDirectoryGatewayFactory_Impl(
      EncryptedCreateDirectoryGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedCreateDirectoryGateway create(String dirName,
      Optional<FileInfo> parentDirectory, boolean isRetryCreate,
      ApiClientWrapper extendedApiClient) {
    // Arguments keep the same order as the abstract create.
    return delegateFactory.get(dirName, parentDirectory, isRetryCreate, extendedApiClient);
  }

  public static Provider<EncryptedCreateDirectoryGatewayFactory> create(
      EncryptedCreateDirectoryGateway_Factory delegateFactory) {
    // InstanceFactory returns this one instance on every get, so all callers share one factory
    // object.
    return InstanceFactory.create(new EncryptedCreateDirectoryGatewayFactory_Impl(delegateFactory));
  }
}
