/*
 * Dagger factory for the usage-data migration, holding one provider for each constructor
 * dependency. get resolves both providers and passes the results to newInstance, which calls the
 * package-private injected constructor; create and newInstance give generated components a static
 * entry point to do the same.
 */
package com.belnonex.evmelix.settings.presentation;

import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeactivateUsageDataAndErrorReportsMigration_Factory implements Factory<DeactivateUsageDataAndErrorReportsMigration> {
  private final Provider<SettingsEventTracker> eventTrackerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public DeactivateUsageDataAndErrorReportsMigration_Factory(
      Provider<SettingsEventTracker> eventTrackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public DeactivateUsageDataAndErrorReportsMigration get() {
    // The providers are asked again on every call, so each get returns a new migration object;
    // whether its dependencies are shared depends on how the providers are scoped.
    return newInstance(eventTrackerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static DeactivateUsageDataAndErrorReportsMigration_Factory create(
      Provider<SettingsEventTracker> eventTrackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new DeactivateUsageDataAndErrorReportsMigration_Factory(eventTrackerProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Builds the migration directly from ready dependencies, without providers, for code that
   * already holds them.
   */
  public static DeactivateUsageDataAndErrorReportsMigration newInstance(
      SettingsEventTracker eventTracker, PreferenceSettingsManager preferenceSettingsManager) {
    return new DeactivateUsageDataAndErrorReportsMigration(eventTracker, preferenceSettingsManager);
  }
}
