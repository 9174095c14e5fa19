package cast.player;

import android.content.Context;

import app.cast2.CastContextProvider;
import factory.Provider;

/**
 * Injection provider that builds a new CastPlayerFactory on every get, pulling context, cast
 * context and availability from their providers at that moment.
 */
public final class CastPlayerFactoryProvider implements Provider {
  private final inject.Provider contextProvider;
  private final inject.Provider castContextProvider;
  private final inject.Provider availabilityProvider;

  public CastPlayerFactoryProvider(inject.Provider contextProvider,
      inject.Provider castContextProvider,
      inject.Provider availabilityProvider) {
    this.contextProvider = contextProvider;
    this.castContextProvider = castContextProvider;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public CastPlayerFactory get() {
    return create((Context) contextProvider.get(), (CastContextProvider) castContextProvider.get(),
        (CastAvailability) availabilityProvider.get());
  }

  public static CastPlayerFactoryProvider of(inject.Provider contextProvider,
      inject.Provider castContextProvider, inject.Provider availabilityProvider) {
    return new CastPlayerFactoryProvider(contextProvider, castContextProvider, availabilityProvider);
  }

  /**
   * Static entry point so callers can build the factory without going through providers.
   */
  public static CastPlayerFactory create(Context context, CastContextProvider castContext,
      CastAvailability availability) {
    return new CastPlayerFactory(context, castContext, availability);
  }
}
