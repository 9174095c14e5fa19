package app.di4;

import android.content.Context;
import connectivity.NetworkAvailability;

/**
 * Factory for NetworkAvailability, supplied by the network module's provideStorageProvider with a
 * per-call context.
 */
public final class NetworkAvailabilityFactory implements Ap.e_2<NetworkAvailability> {
  private final NetworkModule2 module;

  private final Qr.a_2<Context> provider;

  public NetworkAvailabilityFactory(NetworkModule2 module, Qr.a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkAvailabilityFactory create(NetworkModule2 module, Qr.a_2<Context> provider) {
    return new NetworkAvailabilityFactory(module, provider);
  }

  public static NetworkAvailability provideNetworkAvailability(NetworkModule2 instance, Context provider) {
    return Ap.h_2.d(instance.provideStorageProvider(provider));
  }

  @Override
  public NetworkAvailability get() {
    return provideNetworkAvailability(module, provider.get());
  }
}
