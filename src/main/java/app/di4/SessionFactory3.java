package app.di4;

import app.cache.CacheSource;
import app.cache.cleanup.Consumer;

/**
 * Factory that builds a Consumer from the module's action binding, pulling a fresh CacheSource
 * from the provider on every get call.
 */
public final class SessionFactory3 implements Ap.e_2<Consumer> {
  private final FileManagerModule module;

  private final Qr.a_2<CacheSource> provider;

  public SessionFactory3(FileManagerModule module, Qr.a_2<CacheSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionFactory3 create(FileManagerModule module,
      Qr.a_2<CacheSource> provider) {
    return new SessionFactory3(module, provider);
  }

  /**
   * Static so the same binding can be invoked without a factory instance; the result passes
   * through Ap.h_2.d before return.
   */
  public static Consumer provideSession(FileManagerModule instance, CacheSource source) {
    return Ap.h_2.d(instance.provideActionBinding(source));
  }

  @Override
  public Consumer get() {
    return provideSession(module, provider.get());
  }
}
