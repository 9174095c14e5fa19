/*
 * Implements EncryptedRenameGatewayFactory by forwarding each create call to an
 * EncryptedRenameGateway_Factory, which adds the injected collaborators to the four per-call
 * arguments. The static create wraps a single instance in an InstanceFactory, so every lookup of
 * that provider returns the same factory object.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedRenameGatewayFactory_Impl implements EncryptedRenameGatewayFactory {
  private final EncryptedRenameGateway_Factory delegateFactory;

  EncryptedRenameGatewayFactory_Impl(EncryptedRenameGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedRenameGateway create(FileInfo fileInfo, String newName, OnExist onExist,
      ApiClientWrapper apiClientWrapper) {
    // Arguments are forwarded in the same order, including a null onExist from the short create
    // form.
    return delegateFactory.get(fileInfo, newName, onExist, apiClientWrapper);
  }

  public static Provider<EncryptedRenameGatewayFactory> create(
      EncryptedRenameGateway_Factory delegateFactory) {
    return InstanceFactory.create(new EncryptedRenameGatewayFactory_Impl(delegateFactory));
  }
}
