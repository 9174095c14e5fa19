/*
 * Supplies PinProtectionSettingsEventTracker instances to Dagger from two providers, one for the
 * event tracker and one for the context. A provider is resolved only when get runs, and
 * newInstance passes both values straight to the tracker's constructor.
 */
package com.belnonex.evmelix.tracking.settings;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinProtectionSettingsEventTracker_Factory implements Factory<PinProtectionSettingsEventTracker> {
  /**
   * Kept unresolved, so building the factory does not require an event tracker to exist yet.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  public PinProtectionSettingsEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinProtectionSettingsEventTracker get() {
    // Resolves both providers in argument order, event tracker first, then context, and creates a
    // new tracker every time.
    return newInstance(eventTrackerProvider.get(), contextProvider.get());
  }

  public static PinProtectionSettingsEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    // Wraps the providers without calling them.
    return new PinProtectionSettingsEventTracker_Factory(eventTrackerProvider, contextProvider);
  }

  public static PinProtectionSettingsEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
    // Bypasses the providers when both dependencies are already at hand.
    return new PinProtectionSettingsEventTracker(eventTracker, context);
  }
}
