package factories;

import app.auth.OAuthTokenStorage;
import app.ordering.SortKeyProvider;

/**
 * Builds a FavoriteEntityMapper from two providers, read again on every get.
 */
public final class DualProviderFactory implements Ap.e_2 {
  private final Qr.a_2 firstProvider;
  private final Qr.a_2 secondProvider;

  public DualProviderFactory(Qr.a_2 qProvider, Qr.a_2 qProvider2) {
    this.firstProvider = qProvider;
    this.secondProvider = qProvider2;
  }

  public static DualProviderFactory create(Qr.a_2 qProvider, Qr.a_2 qProvider2) {
    return new DualProviderFactory(qProvider, qProvider2);
  }

  public static FavoriteEntityMapper newInstance(
      OAuthTokenStorage oAuthTokenStorage, SortKeyProvider sortKeyProvider) {
    return new FavoriteEntityMapper(oAuthTokenStorage, sortKeyProvider);
  }

  @Override
  public FavoriteEntityMapper get() {
    // Order matters: the first provider must yield the token storage and the second the sort key
    // provider, or the casts fail.
    return newInstance(
        (OAuthTokenStorage) firstProvider.get(),
        (SortKeyProvider) secondProvider.get());
  }
}
