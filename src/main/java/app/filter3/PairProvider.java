package app.filter3;

import Ap.Factory;
import app.storage3.FileStorage;
import ui.callbacks.ExtendedListener;

/**
 * Each get builds a new CachedFileSizeFilter from a file storage and a listener, in that order.
 */
public final class PairProvider implements Factory {
  private final Qr.Provider provider;

  private final Qr.Provider secondProvider;

  public PairProvider(Qr.Provider provider,
      Qr.Provider secondProvider) {

    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CachedFileSizeFilter get() {
    return createPair((FileStorage) provider.get(), (ExtendedListener) secondProvider.get());
  }

  public static PairProvider newInstance(
      Qr.Provider provider,
      Qr.Provider secondProvider) {
    return new PairProvider(provider, secondProvider);
  }

  public static CachedFileSizeFilter createPair(
      FileStorage provider,
      ExtendedListener secondProvider) {
    return new CachedFileSizeFilter(provider, secondProvider);
  }

}
