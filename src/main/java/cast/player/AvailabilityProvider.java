/*
 * Dagger factory that builds a CastAvailability from a context provider and a cast-context
 * provider.
 */
package cast.player;

import android.content.Context;

import app.cast2.CastContextProvider;
import dagger.internal.Factory;

public final class AvailabilityProvider implements Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider sessionManagerProvider;

  public AvailabilityProvider(javax.inject.Provider contextProvider,
      javax.inject.Provider sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CastAvailability get() {
    // Reads both providers on every call and builds a new CastAvailability each time, with no
    // caching; a provider yielding another type makes the cast throw ClassCastException.
    return create((Context) contextProvider.get(), (CastContextProvider) sessionManagerProvider.get());
  }

  public static AvailabilityProvider of(javax.inject.Provider contextProvider,
      javax.inject.Provider sessionManagerProvider) {
    return new AvailabilityProvider(contextProvider, sessionManagerProvider);
  }

  public static CastAvailability create(Context context, CastContextProvider sessionManager) {
    return new CastAvailability(context, sessionManager);
  }
}
