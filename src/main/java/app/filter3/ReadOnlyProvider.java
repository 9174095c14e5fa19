/*
 * Dagger factory that wraps the RemoteFormatFilter from its single provider in a new
 * ThumbnailLoadableFilter on each get(). It does so through the static createPresenter, which also
 * works without Dagger.
 */
package app.filter3;

import dagger.internal.Factory;

public final class ReadOnlyProvider implements Factory {
  private final javax.inject.Provider provider;

  public ReadOnlyProvider(javax.inject.Provider provider) {

    this.provider = provider;
  }

  @Override
  public ThumbnailLoadableFilter get() {
    return createPresenter((RemoteFormatFilter) provider.get());
  }

  public static ReadOnlyProvider newInstance(
      javax.inject.Provider provider) {
    return new ReadOnlyProvider(provider);
  }

  public static ThumbnailLoadableFilter createPresenter(
      RemoteFormatFilter supported) {
    return new ThumbnailLoadableFilter(supported);
  }

}
