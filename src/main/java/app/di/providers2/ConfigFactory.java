package app.di.providers2;

import Ap.e_2;

import Qr.a_2;

import app.service2.ServiceRequester;

/**
 * Provider that builds a new FavoriteChecker on every get(), pulling a fresh ServiceRequester from
 * the injected provider each time.
 */
public final class ConfigFactory implements e_2<FavoriteChecker> {

  private final a_2<ServiceRequester> favouritesSynchronizerProvider;

  public ConfigFactory(
      a_2<ServiceRequester> favouritesSynchronizerProvider) {
    this.favouritesSynchronizerProvider = favouritesSynchronizerProvider;
  }

  @Override
  public FavoriteChecker get() {
    return create(favouritesSynchronizerProvider.get());
  }

  public static ConfigFactory of(a_2<ServiceRequester> favouritesSynchronizerProvider) {
    return new ConfigFactory(favouritesSynchronizerProvider);
  }

  /**
   * Static path that builds a FavoriteChecker from a ready ServiceRequester without going through
   * a provider.
   */
  public static FavoriteChecker create(
      ServiceRequester favouritesSynchronizer) {
    return new FavoriteChecker(favouritesSynchronizer);
  }
}
