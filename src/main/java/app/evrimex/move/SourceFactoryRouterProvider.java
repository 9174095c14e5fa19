package app.evrimex.move;

import app.download2.TransferFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceFactoryRouterProvider implements Ap.e_2<SourceFactoryRouter> {
  private final Qr.a_2<TransferFactory> fileTransferFactoryProvider;

  private final Qr.a_2<CryptFileSourceFactory> cryptFileSourceFactoryProvider;

  public SourceFactoryRouterProvider(Qr.a_2<TransferFactory> fileTransferFactoryProvider,
      Qr.a_2<CryptFileSourceFactory> cryptFileSourceFactoryProvider) {
    this.fileTransferFactoryProvider = fileTransferFactoryProvider;
    this.cryptFileSourceFactoryProvider = cryptFileSourceFactoryProvider;
  }

  @Override
  public SourceFactoryRouter get() {
    return createWith(fileTransferFactoryProvider.get(), cryptFileSourceFactoryProvider.get());
  }

  public static SourceFactoryRouterProvider create(
      Qr.a_2<TransferFactory> fileTransferFactoryProvider,
      Qr.a_2<CryptFileSourceFactory> cryptFileSourceFactoryProvider) {
    return new SourceFactoryRouterProvider(fileTransferFactoryProvider, cryptFileSourceFactoryProvider);
  }

  // Builds the router directly from factories that are already resolved. The first argument serves
  // non-hidden paths and the second serves hidden ones.
  public static SourceFactoryRouter createWith(TransferFactory fileTransferFactory,
      CryptFileSourceFactory cryptFileSourceFactory) {
    return new SourceFactoryRouter(fileTransferFactory, cryptFileSourceFactory);
  }
}
