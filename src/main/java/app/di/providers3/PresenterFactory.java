package app.di.providers3;

import Ap.e_2;
import Qr.a_2;

/**
 * The raw provider is passed to the pool as it is. Each get() builds a new pool.
 */
public final class PresenterFactory implements e_2 {
  private final a_2 provider;

  public PresenterFactory(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public ThumbnailLoaderPool get() {
    // The provider itself is passed, not its value.
    return newInstance(provider);
  }

  public static PresenterFactory create(a_2 provider) {
    return new PresenterFactory(provider);
  }

  public static ThumbnailLoaderPool newInstance(
      a_2 provider) {
    return new ThumbnailLoaderPool(provider);
  }
}
