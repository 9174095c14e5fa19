package app.filter3;

import Ap.Factory;
import app.filetype2.FileTypeResolver;

/**
 * Each get wraps the file type resolver in a new RemoteFormatFilter.
 */
public final class WrapperProvider implements Factory {
  private final Qr.Provider provider;

  public WrapperProvider(Qr.Provider provider) {

    this.provider = provider;
  }

  @Override
  public RemoteFormatFilter get() {
    return createWrapper((FileTypeResolver) provider.get());
  }

  public static WrapperProvider newInstance(
      Qr.Provider provider) {
    return new WrapperProvider(provider);
  }

  public static RemoteFormatFilter createWrapper(FileTypeResolver provider) {
    return new RemoteFormatFilter(provider);
  }

}
