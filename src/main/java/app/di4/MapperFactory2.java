package app.di4;

import app.cache.source.CacheSourceFactory;
import app.lifecycle2.Transformer;

/**
 * Factory for Transformer produced by the app module from a CacheSourceFactory that is resolved on
 * each get call.
 */
public final class MapperFactory2 implements Ap.e_2<Transformer> {
  private final AppModule module;

  private final Qr.a_2<CacheSourceFactory> provider;

  public MapperFactory2(AppModule module, Qr.a_2<CacheSourceFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MapperFactory2 create(AppModule module,
      Qr.a_2<CacheSourceFactory> provider) {
    return new MapperFactory2(module, provider);
  }

  public static Transformer provideTransformer(AppModule instance,
      CacheSourceFactory provider) {
    return Ap.h_2.d(instance.createSessionProvider(provider));
  }

  @Override
  public Transformer get() {
    return provideTransformer(module, provider.get());
  }
}
