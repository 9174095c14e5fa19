/*
 * Creates NetworkConnectionManagerImpl from three providers of the same Availability type. Because
 * the types match, only position tells them apart: network first, then Wi-Fi, then mobile
 * internet, in the constructor, in create and in newInstance alike. get calls every provider each
 * time it runs and builds a new manager from the results.
 */
package com.belnonex.evmelix.backup.general;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionManagerImpl_Factory implements Factory<NetworkConnectionManagerImpl> {
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<Availability> mobileInternetAvailabilityProvider;

  public NetworkConnectionManagerImpl_Factory(
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider) {
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.mobileInternetAvailabilityProvider = mobileInternetAvailabilityProvider;
  }

  @Override
  public NetworkConnectionManagerImpl get() {
    // This order must mirror the constructor's network, Wi-Fi, mobile order; a mix-up would pass
    // the type checker because all three values are Availability.
    return newInstance(networkAvailabilityProvider.get(), wifiAvailabilityProvider.get(), mobileInternetAvailabilityProvider.get());
  }

  public static NetworkConnectionManagerImpl_Factory create(
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> mobileInternetAvailabilityProvider) {
    return new NetworkConnectionManagerImpl_Factory(networkAvailabilityProvider, wifiAvailabilityProvider, mobileInternetAvailabilityProvider);
  }

  public static NetworkConnectionManagerImpl newInstance(Availability networkAvailability,
      Availability wifiAvailability, Availability mobileInternetAvailability) {
    return new NetworkConnectionManagerImpl(networkAvailability, wifiAvailability, mobileInternetAvailability);
  }
}
