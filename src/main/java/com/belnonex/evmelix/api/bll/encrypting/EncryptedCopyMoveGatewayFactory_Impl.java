/*
 * Implements the copy-move assisted factory by forwarding source and destination to
 * EncryptedCopyMoveGateway_Factory.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncryptedCopyMoveGatewayFactory_Impl implements EncryptedCopyMoveGatewayFactory {
  private final EncryptedCopyMoveGateway_Factory delegateFactory;

  EncryptedCopyMoveGatewayFactory_Impl(EncryptedCopyMoveGateway_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncryptedCopyMoveGateway create(FileInfo source, FileInfo destination) {
    // Order matters: both arguments share a type, so swapping them would compile yet copy the
    // wrong way.
    return delegateFactory.get(source, destination);
  }

  /**
   * Wraps one instance in an InstanceFactory, so each consumer of this Provider shares that
   * factory object.
   */
  public static Provider<EncryptedCopyMoveGatewayFactory> create(
      EncryptedCopyMoveGateway_Factory delegateFactory) {
    return InstanceFactory.create(new EncryptedCopyMoveGatewayFactory_Impl(delegateFactory));
  }
}
