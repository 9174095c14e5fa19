/*
 * Produces a DestinationResolver from an AppModule and a PathProvider. get() reads the
 * PathProvider from its provider and calls the static method, which delegates to the module's
 * createUrlResolver and throws NullPointerException if that returns null.
 */
package app.di4;

import destination.DestinationResolver;

import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DestinationResolverFactory implements Factory<DestinationResolver> {
  private final AppModule module;

  private final Provider<PathProvider> argProvider;

  public DestinationResolverFactory(AppModule module, Provider<PathProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * Each call performs a fresh PathProvider lookup before building the resolver.
   */
  @Override
  public DestinationResolver get() {
    return provideDestinationResolver(module, argProvider.get());
  }

  public static DestinationResolverFactory create(AppModule module,
      Provider<PathProvider> argProvider) {
    return new DestinationResolverFactory(module, argProvider);
  }

  public static DestinationResolver provideDestinationResolver(AppModule instance,
      PathProvider arg) {
    return Preconditions.checkNotNullFromProvides(instance.createUrlResolver(arg));
  }
}
