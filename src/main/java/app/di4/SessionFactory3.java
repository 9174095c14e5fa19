/*
 * Produces the cleanup Consumer through FileManagerModule.provideActionBinding, from a
 * CacheSource. get() resolves the source and delegates to the static method.
 */
package app.di4;

import app.cache.CacheSource;
import app.cache.cleanup.Consumer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory3 implements Factory<Consumer> {
  private final FileManagerModule module;

  /**
   * This supplies the CacheSource that becomes the only argument to provideActionBinding.
   */
  private final Provider<CacheSource> provider;

  public SessionFactory3(FileManagerModule module, Provider<CacheSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionFactory3 create(FileManagerModule module,
      Provider<CacheSource> provider) {
    return new SessionFactory3(module, provider);
  }

  /**
   * Static so the same binding can be invoked without a factory instance; the result passes
   * through Preconditions.checkNotNullFromProvides before return.
   */
  public static Consumer provideSession(FileManagerModule instance, CacheSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionBinding(source));
  }

  @Override
  public Consumer get() {
    // The CacheSource is fetched anew on every call, so no Consumer is retained by this factory.
    return provideSession(module, provider.get());
  }
}
