package app.di4;

import android.content.Context;

import settings.keys.PathProvider;

/**
 * Builds a PathProvider from a Context through LibraryProvisionFactory.
 */
public final class PathProviderFactory implements Ap.e_2<PathProvider> {
  private final Qr.a_2<Context> argProvider;

  public PathProviderFactory(Qr.a_2<Context> argProvider) {
    this.argProvider = argProvider;
  }

  @Override
  public PathProvider get() {
    // Fetches the Context on every call. The result is not stored.
    return providePathProvider(argProvider.get());
  }

  public static PathProviderFactory create(Qr.a_2<Context> argProvider) {
    return new PathProviderFactory(argProvider);
  }

  public static PathProvider providePathProvider(Context arg) {
    // Delegates to LibraryProvisionFactory, not to a module instance.
    return Ap.h_2.d(LibraryProvisionFactory.providePathProvider(arg));
  }
}
