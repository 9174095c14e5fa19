/*
 * Dagger factory for CameraUploadUtils that keeps one Provider per dependency and resolves all
 * three into a new instance on every get(). The two Availability providers share a type and are
 * told apart only by position, so the network provider must stay first and the Wi-Fi provider
 * second in the constructor, create and newInstance.
 */
package com.belnonex.evmelix.loading.camera_upload.util;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadUtils_Factory implements Factory<CameraUploadUtils> {
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public CameraUploadUtils_Factory(Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public CameraUploadUtils get() {
    // Builds a fresh CameraUploadUtils on each call; the factory keeps no instance between calls.
    return newInstance(networkAvailabilityProvider.get(), wifiAvailabilityProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static CameraUploadUtils_Factory create(
      Provider<Availability> networkAvailabilityProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new CameraUploadUtils_Factory(networkAvailabilityProvider, wifiAvailabilityProvider, preferenceSettingsManagerProvider);
  }

  public static CameraUploadUtils newInstance(Availability networkAvailability,
      Availability wifiAvailability, PreferenceSettingsManager preferenceSettingsManager) {
    return new CameraUploadUtils(networkAvailability, wifiAvailability, preferenceSettingsManager);
  }
}
