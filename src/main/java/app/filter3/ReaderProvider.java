/*
 * Dagger factory that takes an ItemFilter from its provider and wraps it in a new ShadowFileFilter
 * on each get() through the static createWrapper.
 */
package app.filter3;

import dagger.internal.Factory;

public final class ReaderProvider implements Factory {
  private final javax.inject.Provider provider;

  public ReaderProvider(javax.inject.Provider provider) {

    this.provider = provider;
  }

  @Override
  public ShadowFileFilter get() {
    return createWrapper((ItemFilter) provider.get());
  }

  public static ReaderProvider newInstance(
      javax.inject.Provider provider) {
    return new ReaderProvider(provider);
  }

  public static ShadowFileFilter createWrapper(
      ItemFilter filter) {
    return new ShadowFileFilter(filter);
  }

}
