/*
 * Builds an Availability object for the network by handing the Android Context from its provider
 * to the networking module, with nothing cached between get() calls.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideNetworkAvailabilityFactory implements Factory<Availability> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideNetworkAvailabilityFactory(NetworkingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Availability get() {
    // Each call resolves the Context and runs the module method again, so this class hands back a
    // fresh result per call unless the module itself reuses one.
    return provideNetworkAvailability(module, contextProvider.get());
  }

  public static NetworkingModule_ProvideNetworkAvailabilityFactory create(NetworkingModule module,
      Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideNetworkAvailabilityFactory(module, contextProvider);
  }

  public static Availability provideNetworkAvailability(NetworkingModule instance,
      Context context) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkAvailability(context));
  }
}
