package app.di.providers3;

import Ap.e_2;
import Qr.a_2;

public final class EnumeratorFactory implements e_2 {
  private final a_2 provider;

  public EnumeratorFactory(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public DelayedRequest get() {
    // Each get() wraps the pool it receives in a new DelayedRequest.
    return newInstance((ThumbnailLoaderPool) provider.get());
  }

  public static EnumeratorFactory create(a_2 provider) {
    return new EnumeratorFactory(provider);
  }

  public static DelayedRequest newInstance(
      ThumbnailLoaderPool delegate) {
    return new DelayedRequest(delegate);
  }
}
