/*
 * Provides an Availability for mobile internet by passing an Android Context to
 * NetworkingModule.provideMobileInternetAvailability. get() resolves the Context provider on each
 * call, so this class shares no Availability between calls. The static method turns a null result
 * into a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideMobileInternetAvailabilityFactory implements Factory<Availability> {
  private final NetworkingModule module;

  /**
   * Queried only in get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideMobileInternetAvailabilityFactory(NetworkingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Availability get() {
    return provideMobileInternetAvailability(module, contextProvider.get());
  }

  public static NetworkingModule_ProvideMobileInternetAvailabilityFactory create(
      NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideMobileInternetAvailabilityFactory(module, contextProvider);
  }

  public static Availability provideMobileInternetAvailability(NetworkingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileInternetAvailability(context));
  }
}
