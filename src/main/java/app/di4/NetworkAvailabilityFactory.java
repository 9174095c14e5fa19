package app.di4;

import availability.NetworkAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() call asks the module again, so this factory adds no caching of its own.
 */
public final class NetworkAvailabilityFactory implements Factory {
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
    // The module's result is passed through Preconditions.checkNotNullFromProvides before the cast, so a type mismatch shows up
    // here as a ClassCastException.
    return (NetworkAvailability) Preconditions.checkNotNullFromProvides(instance.provideNetworkAvailability());
  }
}
