/*
 * Dagger factory for CachedFileSizeFilter. get() casts the first provider's value to FileStorage
 * and the second's to ExtendedListener, then passes both to createPair. createPair builds a new
 * filter on each call and also serves callers outside Dagger.
 */
package app.filter3;

import dagger.internal.Factory;
import app.storage3.FileStorage;
import ui.callbacks.ExtendedListener;

public final class PairProvider implements Factory {
  private final javax.inject.Provider provider;

  private final javax.inject.Provider secondProvider;

  public PairProvider(javax.inject.Provider provider,
      javax.inject.Provider secondProvider) {

    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CachedFileSizeFilter get() {
    return createPair((FileStorage) provider.get(), (ExtendedListener) secondProvider.get());
  }

  public static PairProvider newInstance(
      javax.inject.Provider provider,
      javax.inject.Provider secondProvider) {
    return new PairProvider(provider, secondProvider);
  }

  public static CachedFileSizeFilter createPair(
      FileStorage provider,
      ExtendedListener secondProvider) {
    return new CachedFileSizeFilter(provider, secondProvider);
  }

}
