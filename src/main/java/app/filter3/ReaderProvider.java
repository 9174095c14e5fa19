package app.filter3;

import Ap.Factory;

/**
 * Each get wraps the supplied ItemFilter in a new ShadowFileFilter.
 */
public final class ReaderProvider implements Factory {
  private final Qr.Provider provider;

  public ReaderProvider(Qr.Provider provider) {

    this.provider = provider;
  }

  @Override
  public ShadowFileFilter get() {
    return createWrapper((ItemFilter) provider.get());
  }

  public static ReaderProvider newInstance(
      Qr.Provider provider) {
    return new ReaderProvider(provider);
  }

  public static ShadowFileFilter createWrapper(
      ItemFilter filter) {
    return new ShadowFileFilter(filter);
  }

}
