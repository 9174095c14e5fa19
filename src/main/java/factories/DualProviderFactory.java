/*
 * Dagger factory that builds a new FavoriteEntityMapper on each get. It takes an OAuthTokenStorage
 * and a SortKeyProvider from the two providers given at construction.
 */
package factories;

import app.auth.OAuthTokenStorage;
import app.ordering.SortKeyProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DualProviderFactory implements Factory {
  private final Provider firstProvider;
  private final Provider secondProvider;

  public DualProviderFactory(Provider qProvider, Provider qProvider2) {
    this.firstProvider = qProvider;
    this.secondProvider = qProvider2;
  }

  public static DualProviderFactory create(Provider qProvider, Provider qProvider2) {
    return new DualProviderFactory(qProvider, qProvider2);
  }

  public static FavoriteEntityMapper newInstance(
      OAuthTokenStorage oAuthTokenStorage, SortKeyProvider sortKeyProvider) {
    return new FavoriteEntityMapper(oAuthTokenStorage, sortKeyProvider);
  }

  @Override
  public FavoriteEntityMapper get() {
    // The casts follow constructor order: firstProvider must supply the token storage and
    // secondProvider the sort-key provider, or get throws ClassCastException.
    return newInstance(
        (OAuthTokenStorage) firstProvider.get(),
        (SortKeyProvider) secondProvider.get());
  }
}
