/*
 * Provides NetworkAvailability through NetworkModule2.provideStorageProvider, with a Context as
 * its only input.
 */
package app.di4;

import android.content.Context;
import availability.NetworkAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkAvailabilityFactory2 implements Factory<NetworkAvailability> {
  /**
   * This fixed module instance is reused for every call.
   */
  private final NetworkModule2 module;

  private final Provider<Context> provider;

  public NetworkAvailabilityFactory2(NetworkModule2 module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkAvailabilityFactory2 create(NetworkModule2 module, Provider<Context> provider) {
    return new NetworkAvailabilityFactory2(module, provider);
  }

  public static NetworkAvailability provideNetworkAvailability(NetworkModule2 instance, Context provider) {
    // Throws if the module returns null, instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageProvider(provider));
  }

  @Override
  public NetworkAvailability get() {
    // The Context is resolved from the provider on each call.
    return provideNetworkAvailability(module, provider.get());
  }
}
