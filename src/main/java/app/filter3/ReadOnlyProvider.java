package app.filter3;

import Ap.Factory;

/**
 * Each get wraps the supplied RemoteFormatFilter in a new ThumbnailLoadableFilter.
 */
public final class ReadOnlyProvider implements Factory {
  private final Qr.Provider provider;

  public ReadOnlyProvider(Qr.Provider provider) {

    this.provider = provider;
  }

  @Override
  public ThumbnailLoadableFilter get() {
    return createPresenter((RemoteFormatFilter) provider.get());
  }

  public static ReadOnlyProvider newInstance(
      Qr.Provider provider) {
    return new ReadOnlyProvider(provider);
  }

  public static ThumbnailLoadableFilter createPresenter(
      RemoteFormatFilter supported) {
    return new ThumbnailLoadableFilter(supported);
  }

}
