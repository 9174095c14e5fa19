/*
 * Supplies DefaultOrEncryptedGetFileGatewayFactory instances to Dagger from providers for the
 * default and the encrypted factory. get requests a value from each provider on every call and
 * builds a new object through newInstance. The static create wraps the two providers, while
 * newInstance builds the object directly from two factories through the package-private
 * constructor, reachable because it shares the package.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOrEncryptedGetFileGatewayFactory_Factory implements Factory<DefaultOrEncryptedGetFileGatewayFactory> {
  /**
   * Must yield a factory other than DefaultOrEncryptedGetFileGatewayFactory itself, or create
   * would call back into itself for every path the predicate rejects.
   */
  private final Provider<GetFileGatewayFactory> defaultGetFileGatewayFactoryProvider;

  private final Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider;

  public DefaultOrEncryptedGetFileGatewayFactory_Factory(
      Provider<GetFileGatewayFactory> defaultGetFileGatewayFactoryProvider,
      Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider) {
    this.defaultGetFileGatewayFactoryProvider = defaultGetFileGatewayFactoryProvider;
    this.encryptedGetFileGatewayFactoryProvider = encryptedGetFileGatewayFactoryProvider;
  }

  @Override
  public DefaultOrEncryptedGetFileGatewayFactory get() {
    // Arguments follow the constructor order: default factory first, encrypted factory second.
    return newInstance(defaultGetFileGatewayFactoryProvider.get(), encryptedGetFileGatewayFactoryProvider.get());
  }

  public static DefaultOrEncryptedGetFileGatewayFactory_Factory create(
      Provider<GetFileGatewayFactory> defaultGetFileGatewayFactoryProvider,
      Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider) {
    return new DefaultOrEncryptedGetFileGatewayFactory_Factory(defaultGetFileGatewayFactoryProvider, encryptedGetFileGatewayFactoryProvider);
  }

  public static DefaultOrEncryptedGetFileGatewayFactory newInstance(
      GetFileGatewayFactory defaultGetFileGatewayFactory,
      EncryptedGetFileGatewayFactory encryptedGetFileGatewayFactory) {
    return new DefaultOrEncryptedGetFileGatewayFactory(defaultGetFileGatewayFactory, encryptedGetFileGatewayFactory);
  }
}
