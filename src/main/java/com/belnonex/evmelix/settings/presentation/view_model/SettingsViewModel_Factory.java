/*
 * Creates SettingsViewModel instances from three Providers as a dagger Factory. Each get call asks
 * every Provider once and passes the results to newInstance, which calls the package-private
 * constructor. As a result, get returns a new view model every time, and any caching has to happen
 * outside this class.
 */
package com.belnonex.evmelix.settings.presentation.view_model;

import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider;

  private final Provider<PasswordProtectionController> passwordProtectionControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Keeps the Providers without calling them, so nothing is fetched until get runs.
   */
  public SettingsViewModel_Factory(
      Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider,
      Provider<PasswordProtectionController> passwordProtectionControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.pinProtectionSettingsEventTrackerProvider = pinProtectionSettingsEventTrackerProvider;
    this.passwordProtectionControllerProvider = passwordProtectionControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Argument order matches the SettingsViewModel constructor: tracker first, then controller,
    // then the preferences manager.
    return newInstance(pinProtectionSettingsEventTrackerProvider.get(), passwordProtectionControllerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. Each call builds a new factory.
   */
  public static SettingsViewModel_Factory create(
      Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider,
      Provider<PasswordProtectionController> passwordProtectionControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new SettingsViewModel_Factory(pinProtectionSettingsEventTrackerProvider, passwordProtectionControllerProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Lets callers that already hold the three values build a view model without Providers. It sits
   * in the same package as SettingsViewModel, which is why it can reach the package-private
   * constructor.
   */
  public static SettingsViewModel newInstance(
      PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker,
      PasswordProtectionController passwordProtectionController,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new SettingsViewModel(pinProtectionSettingsEventTracker, passwordProtectionController, preferenceSettingsManager);
  }
}
