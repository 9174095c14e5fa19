package app.di4;

import app.analytics2.CryptoService;
import app.analytics2.SessionTracker;

/**
 * Factory for SessionTracker. It holds no module instance and builds through
 * AnalyticsModule.Companion.
 */
public final class SessionTrackerFactory implements Ap.e_2<SessionTracker> {
  private final Qr.a_2<CryptoService> module;

  public SessionTrackerFactory(Qr.a_2<CryptoService> module) {
    this.module = module;
  }

  @Override
  public SessionTracker get() {
    // Reads the CryptoService from its provider on every call. This class caches nothing, so each
    // get() builds a new tracker.
    return provideSessionTracker(module.get());
  }

  public static SessionTrackerFactory create(Qr.a_2<CryptoService> module) {
    return new SessionTrackerFactory(module);
  }

  public static SessionTracker provideSessionTracker(CryptoService module) {
    // The module result is passed through Ap.h_2.d before it is returned.
    return Ap.h_2.d(AnalyticsModule.Companion.createSessionTracker(module));
  }
}
