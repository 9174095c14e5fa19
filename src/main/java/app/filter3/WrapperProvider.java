/*
 * Dagger factory that casts its provider's value to FileTypeResolver and builds a new
 * RemoteFormatFilter from it on each get(), through the static createWrapper.
 */
package app.filter3;

import dagger.internal.Factory;
import app.filetype2.FileTypeResolver;

public final class WrapperProvider implements Factory {
  private final javax.inject.Provider provider;

  public WrapperProvider(javax.inject.Provider provider) {

    this.provider = provider;
  }

  @Override
  public RemoteFormatFilter get() {
    return createWrapper((FileTypeResolver) provider.get());
  }

  public static WrapperProvider newInstance(
      javax.inject.Provider provider) {
    return new WrapperProvider(provider);
  }

  public static RemoteFormatFilter createWrapper(FileTypeResolver provider) {
    return new RemoteFormatFilter(provider);
  }

}
