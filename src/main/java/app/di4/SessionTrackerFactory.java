/*
 * Creates a SessionTracker from a CryptoService via AnalyticsModule's companion
 * createSessionTracker; no module instance is involved, and get() resolves the CryptoService on
 * each call.
 */
package app.di4;

import app.analytics2.CryptoService;
import app.analytics2.SessionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionTrackerFactory implements Factory<SessionTracker> {
  /**
   * Despite its name, this field holds the CryptoService provider, not a module.
   */
  private final Provider<CryptoService> module;

  public SessionTrackerFactory(Provider<CryptoService> module) {
    this.module = module;
  }

  @Override
  public SessionTracker get() {
    return provideSessionTracker(module.get());
  }

  public static SessionTrackerFactory create(Provider<CryptoService> module) {
    return new SessionTrackerFactory(module);
  }

  public static SessionTracker provideSessionTracker(CryptoService module) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.createSessionTracker(module));
  }
}
