/*
 * Supplies the DefaultGetThumbnailGatewayFactory binding. It takes a
 * DefaultGetThumbnailGatewayFactoryImpl from its provider and passes it through ThumbnailsModule,
 * which returns that instance typed as the interface. get() and the static create and provide
 * methods let a Dagger component either hold this factory or call the module directly.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory implements Factory<DefaultGetThumbnailGatewayFactory> {
  private final ThumbnailsModule module;

  /**
   * Queried on every get(). Because the module binding is unscoped, no instance is cached here.
   */
  private final Provider<DefaultGetThumbnailGatewayFactoryImpl> factoryProvider;

  public ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory(ThumbnailsModule module,
      Provider<DefaultGetThumbnailGatewayFactoryImpl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DefaultGetThumbnailGatewayFactory get() {
    return provideDefaultGetThumbnailGatewayFactory(module, factoryProvider.get());
  }

  public static ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory create(
      ThumbnailsModule module,
      Provider<DefaultGetThumbnailGatewayFactoryImpl> factoryProvider) {
    return new ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory(module, factoryProvider);
  }

  public static DefaultGetThumbnailGatewayFactory provideDefaultGetThumbnailGatewayFactory(
      ThumbnailsModule instance,
      DefaultGetThumbnailGatewayFactoryImpl factory) {
    // A null result from the module is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultGetThumbnailGatewayFactory(factory));
  }
}
