package app.di4;

import app.network.NetworkAvailability;

/**
 * Each get() call asks the module again, so this factory adds no caching of its own.
 */
public final class NetworkAvailabilityFactory implements Ap.e_2 {
  private final ConfigModule module;

  public NetworkAvailabilityFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public NetworkAvailability get() {
    return provideNetworkAvailability(module);
  }

  public static NetworkAvailabilityFactory create(ConfigModule module) {
    return new NetworkAvailabilityFactory(module);
  }

  public static NetworkAvailability provideNetworkAvailability(ConfigModule instance) {
    // The module's result is passed through Ap.h_2.d before the cast, so a type mismatch shows up
    // here as a ClassCastException.
    return (NetworkAvailability) Ap.h_2.d(instance.provideNetworkAvailability());
  }
}
