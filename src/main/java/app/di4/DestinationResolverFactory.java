package app.di4;

import destination.DestinationResolver;

import settings.keys.PathProvider;

/**
 * Builds a DestinationResolver from a PathProvider through AppModule.
 */
public final class DestinationResolverFactory implements Ap.e_2<DestinationResolver> {
  private final AppModule module;

  private final Qr.a_2<PathProvider> argProvider;

  public DestinationResolverFactory(AppModule module, Qr.a_2<PathProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public DestinationResolver get() {
    // Fetches the PathProvider on every call, so no resolver is reused across calls.
    return provideDestinationResolver(module, argProvider.get());
  }

  public static DestinationResolverFactory create(AppModule module,
      Qr.a_2<PathProvider> argProvider) {
    return new DestinationResolverFactory(module, argProvider);
  }

  public static DestinationResolver provideDestinationResolver(AppModule instance,
      PathProvider arg) {
    // The resolver is produced by instance.createUrlResolver. Its type must stay assignable to
    // DestinationResolver.
    return Ap.h_2.d(instance.createUrlResolver(arg));
  }
}
