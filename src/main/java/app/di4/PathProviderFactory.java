/*
 * Builds a PathProvider from a Context alone, with no module: get() reads the Context and calls
 * the static method, which delegates to LibraryProvisionFactory.providePathProvider.
 * DestinationResolverFactory takes a PathProvider as its input.
 */
package app.di4;

import android.content.Context;

import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PathProviderFactory implements Factory<PathProvider> {
  private final Provider<Context> argProvider;

  public PathProviderFactory(Provider<Context> argProvider) {
    this.argProvider = argProvider;
  }

  @Override
  public PathProvider get() {
    return providePathProvider(argProvider.get());
  }

  public static PathProviderFactory create(Provider<Context> argProvider) {
    return new PathProviderFactory(argProvider);
  }

  public static PathProvider providePathProvider(Context arg) {
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.providePathProvider(arg));
  }
}
