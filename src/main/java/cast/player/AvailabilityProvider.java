package cast.player;

import android.content.Context;

import app.cast2.CastContextProvider;
import factory.Provider;

/**
 * Injection provider that builds a new CastAvailability on every get, resolving its two
 * dependencies at that moment.
 */
public final class AvailabilityProvider implements Provider {
  private final inject.Provider contextProvider;
  private final inject.Provider sessionManagerProvider;

  public AvailabilityProvider(inject.Provider contextProvider,
      inject.Provider sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CastAvailability get() {
    return create((Context) contextProvider.get(), (CastContextProvider) sessionManagerProvider.get());
  }

  public static AvailabilityProvider of(inject.Provider contextProvider,
      inject.Provider sessionManagerProvider) {
    return new AvailabilityProvider(contextProvider, sessionManagerProvider);
  }

  /**
   * Static entry point so callers can build the instance without going through providers.
   */
  public static CastAvailability create(Context context, CastContextProvider sessionManager) {
    return new CastAvailability(context, sessionManager);
  }
}
