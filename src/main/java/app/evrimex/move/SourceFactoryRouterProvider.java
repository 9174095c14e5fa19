/*
 * Dagger factory for SourceFactoryRouter. get takes one plain TransferFactory and one
 * CryptFileSourceFactory from its providers and builds a new router each time, so no router is
 * cached here. create wraps the two providers in a new instance, and createWith builds a router
 * from factories that are already resolved.
 */
package app.evrimex.move;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.download2.TransferFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceFactoryRouterProvider implements Factory<SourceFactoryRouter> {
  private final Provider<TransferFactory> fileTransferFactoryProvider;

  private final Provider<CryptFileSourceFactory> cryptFileSourceFactoryProvider;

  public SourceFactoryRouterProvider(Provider<TransferFactory> fileTransferFactoryProvider,
      Provider<CryptFileSourceFactory> cryptFileSourceFactoryProvider) {
    this.fileTransferFactoryProvider = fileTransferFactoryProvider;
    this.cryptFileSourceFactoryProvider = cryptFileSourceFactoryProvider;
  }

  // The providers are read here rather than in the constructor, so they are resolved on each call.
  @Override
  public SourceFactoryRouter get() {
    return createWith(fileTransferFactoryProvider.get(), cryptFileSourceFactoryProvider.get());
  }

  public static SourceFactoryRouterProvider create(
      Provider<TransferFactory> fileTransferFactoryProvider,
      Provider<CryptFileSourceFactory> cryptFileSourceFactoryProvider) {
    return new SourceFactoryRouterProvider(fileTransferFactoryProvider, cryptFileSourceFactoryProvider);
  }

  public static SourceFactoryRouter createWith(TransferFactory fileTransferFactory,
      CryptFileSourceFactory cryptFileSourceFactory) {
    return new SourceFactoryRouter(fileTransferFactory, cryptFileSourceFactory);
  }
}
