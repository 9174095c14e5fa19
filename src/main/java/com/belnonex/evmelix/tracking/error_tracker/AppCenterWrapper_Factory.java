/*
 * Dagger factory for AppCenterWrapper. It can reach the package-private constructor because it is
 * in the same package. The class's Singleton scope is applied by the component, not by this
 * factory.
 */
package com.belnonex.evmelix.tracking.error_tracker;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCenterWrapper_Factory implements Factory<AppCenterWrapper> {
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public AppCenterWrapper_Factory(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public AppCenterWrapper get() {
    // Each get call builds a new wrapper from the current preference manager.
    return newInstance(preferenceSettingsManagerProvider.get());
  }

  public static AppCenterWrapper_Factory create(
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new AppCenterWrapper_Factory(preferenceSettingsManagerProvider);
  }

  /**
   * Static path that skips the providers when the preference manager is already at hand.
   */
  public static AppCenterWrapper newInstance(PreferenceSettingsManager preferenceSettingsManager) {
    return new AppCenterWrapper(preferenceSettingsManager);
  }
}
