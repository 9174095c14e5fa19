/*
 * Dagger factory for DataProtectionSettingsImpl, which needs a page/event tracker, an error
 * tracker and the preference manager. create stores the three providers, get pulls one value from
 * each on every call, and newInstance passes them to the constructor in that order.
 */
package com.belnonex.evmelix.tracking.data_protection;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataProtectionSettingsImpl_Factory implements Factory<DataProtectionSettingsImpl> {
  /**
   * Typed on the generic EventTracker interface, so whatever binding the component has for
   * TrackingPage and TrackingEvent is what gets injected.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public DataProtectionSettingsImpl_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public DataProtectionSettingsImpl get() {
    // Nothing is cached, so each call builds a new instance from whatever the providers return at
    // that moment.
    return newInstance(trackerProvider.get(), errorTrackerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static DataProtectionSettingsImpl_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new DataProtectionSettingsImpl_Factory(trackerProvider, errorTrackerProvider, preferenceSettingsManagerProvider);
  }

  /**
   * The argument order must match the constructor: tracker, then error tracker, then preference
   * manager.
   */
  public static DataProtectionSettingsImpl newInstance(
      EventTracker<TrackingPage, TrackingEvent> tracker, ErrorTracker errorTracker,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new DataProtectionSettingsImpl(tracker, errorTracker, preferenceSettingsManager);
  }
}
