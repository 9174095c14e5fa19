/*
 * Dagger Factory for FavoriteChecker: get takes a ServiceRequester from the injected Provider and
 * hands it to the static create, which builds the checker.
 */
package app.di.providers2;

import dagger.internal.Factory;
import javax.inject.Provider;


import app.service2.ServiceRequester;

public final class ConfigFactory implements Factory<FavoriteChecker> {

  private final Provider<ServiceRequester> favouritesSynchronizerProvider;

  public ConfigFactory(
      Provider<ServiceRequester> favouritesSynchronizerProvider) {
    this.favouritesSynchronizerProvider = favouritesSynchronizerProvider;
  }

  @Override
  public FavoriteChecker get() {
    // A fresh FavoriteChecker on each get; any scoping is left to whatever wraps this factory.
    return create(favouritesSynchronizerProvider.get());
  }

  public static ConfigFactory of(Provider<ServiceRequester> favouritesSynchronizerProvider) {
    return new ConfigFactory(favouritesSynchronizerProvider);
  }

  public static FavoriteChecker create(
      ServiceRequester favouritesSynchronizer) {
    return new FavoriteChecker(favouritesSynchronizer);
  }
}
