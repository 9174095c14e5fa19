/*
 * Builds an Availability object for Wi-Fi by passing the Context from its provider to the
 * networking module's Wi-Fi method. It returns the same Availability type as the network
 * availability factory; only the module method it calls differs.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideWifiAvailabilityFactory implements Factory<Availability> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideWifiAvailabilityFactory(NetworkingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Availability get() {
    // Resolves the Context and calls the module on every call, and no value is cached.
    return provideWifiAvailability(module, contextProvider.get());
  }

  public static NetworkingModule_ProvideWifiAvailabilityFactory create(NetworkingModule module,
      Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideWifiAvailabilityFactory(module, contextProvider);
  }

  public static Availability provideWifiAvailability(NetworkingModule instance, Context context) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiAvailability(context));
  }
}
