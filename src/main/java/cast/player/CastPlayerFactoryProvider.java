/*
 * Dagger factory for CastPlayerFactory that takes a context, a cast-context provider and a
 * CastAvailability from its three providers.
 */
package cast.player;

import android.content.Context;

import app.cast2.CastContextProvider;
import dagger.internal.Factory;

public final class CastPlayerFactoryProvider implements Factory {
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider castContextProvider;
  private final javax.inject.Provider availabilityProvider;

  public CastPlayerFactoryProvider(javax.inject.Provider contextProvider,
      javax.inject.Provider castContextProvider,
      javax.inject.Provider availabilityProvider) {
    this.contextProvider = contextProvider;
    this.castContextProvider = castContextProvider;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public CastPlayerFactory get() {
    // Each call reads all three providers and returns a new CastPlayerFactory; the casts throw
    // ClassCastException if a provider yields another type.
    return create((Context) contextProvider.get(), (CastContextProvider) castContextProvider.get(),
        (CastAvailability) availabilityProvider.get());
  }

  public static CastPlayerFactoryProvider of(javax.inject.Provider contextProvider,
      javax.inject.Provider castContextProvider, javax.inject.Provider availabilityProvider) {
    return new CastPlayerFactoryProvider(contextProvider, castContextProvider, availabilityProvider);
  }

  /**
   * Construction path used by get, also usable when the dependencies are already in hand.
   */
  public static CastPlayerFactory create(Context context, CastContextProvider castContext,
      CastAvailability availability) {
    return new CastPlayerFactory(context, castContext, availability);
  }
}
