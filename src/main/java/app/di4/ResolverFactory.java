package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.license.StartupGate;
import availability.NetworkAvailability;

/**
 * Supplies NetworkAvailability derived from a StartupGate. SourceFactory yields the same type from
 * a different source.
 */
public final class ResolverFactory implements e_2<NetworkAvailability> {
  private final ProviderModule module;

  private final Qr.a_2<StartupGate> keyProvider;

  public ResolverFactory(ProviderModule module, Qr.a_2<StartupGate> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public NetworkAvailability get() {
    return provideResolver(module, keyProvider.get());
  }

  public static ResolverFactory create(ProviderModule module,
      Qr.a_2<StartupGate> keyProvider) {
    return new ResolverFactory(module, keyProvider);
  }

  /**
   * The gate is passed straight to createAvailability.
   */
  public static NetworkAvailability provideResolver(ProviderModule instance, StartupGate gate) {
    return h_2.d(instance.createAvailability(gate));
  }
}
