package app.crypto;

import app.storage4.PathsFactory;

/**
 * Provider-backed factory for CacheEvicter that needs only a PathsFactory, resolved on each get().
 */
public final class ValidatorFactory implements Ap.e_2<CacheEvicter> {
  private final Qr.a_2<PathsFactory> pathFactoryProvider;

  public ValidatorFactory(Qr.a_2<PathsFactory> pathFactoryProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
  }

  @Override
  public CacheEvicter get() {
    return newInstance(pathFactoryProvider.get());
  }

  public static ValidatorFactory create(Qr.a_2<PathsFactory> pathFactoryProvider) {
    return new ValidatorFactory(pathFactoryProvider);
  }

  public static CacheEvicter newInstance(PathsFactory pathFactory) {
    return new CacheEvicter(pathFactory);
  }
}
