/*
 * Builds a Transformer through AppModule.createSessionProvider, with a CacheSourceFactory as its
 * only input.
 */
package app.di4;

import app.cache.source.CacheSourceFactory;
import app.lifecycle2.Transformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory2 implements Factory<Transformer> {
  private final AppModule module;

  private final Provider<CacheSourceFactory> provider;

  public MapperFactory2(AppModule module, Provider<CacheSourceFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MapperFactory2 create(AppModule module,
      Provider<CacheSourceFactory> provider) {
    return new MapperFactory2(module, provider);
  }

  public static Transformer provideTransformer(AppModule instance,
      CacheSourceFactory provider) {
    // Throws if createSessionProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.createSessionProvider(provider));
  }

  @Override
  public Transformer get() {
    // The CacheSourceFactory is resolved on each call, and the result is not kept here.
    return provideTransformer(module, provider.get());
  }
}
