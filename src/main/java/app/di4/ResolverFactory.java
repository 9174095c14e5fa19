/*
 * Produces a NetworkAvailability from a StartupGate through ProviderModule.createAvailability,
 * resolving the gate on every get().
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.license.StartupGate;
import availability.NetworkAvailability;

public final class ResolverFactory implements Factory<NetworkAvailability> {
  private final ProviderModule module;

  /**
   * Although named keyProvider, it supplies the StartupGate.
   */
  private final Provider<StartupGate> keyProvider;

  public ResolverFactory(ProviderModule module, Provider<StartupGate> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public NetworkAvailability get() {
    return provideResolver(module, keyProvider.get());
  }

  public static ResolverFactory create(ProviderModule module,
      Provider<StartupGate> keyProvider) {
    return new ResolverFactory(module, keyProvider);
  }

  /**
   * SourceFactory returns the same NetworkAvailability type but gets it from
   * BindingModule.bindSource instead; here a null result throws a NullPointerException.
   */
  public static NetworkAvailability provideResolver(ProviderModule instance, StartupGate gate) {
    return Preconditions.checkNotNullFromProvides(instance.createAvailability(gate));
  }
}
