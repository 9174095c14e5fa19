/*
 * Supplies CameraUploadSettingsEventTracker instances to Dagger by holding providers for the event
 * tracker and the Android context. Dependencies are read from the providers only when get runs,
 * and are passed to the tracker's constructor through newInstance.
 */
package com.belnonex.evmelix.tracking.settings;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadSettingsEventTracker_Factory implements Factory<CameraUploadSettingsEventTracker> {
  /**
   * Read on every get call, so each new tracker receives whatever this provider returns at that
   * moment.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  public CameraUploadSettingsEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraUploadSettingsEventTracker get() {
    // Always builds a new tracker, because newInstance calls the constructor directly.
    return newInstance(eventTrackerProvider.get(), contextProvider.get());
  }

  public static CameraUploadSettingsEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new CameraUploadSettingsEventTracker_Factory(eventTrackerProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and want to bypass the providers.
   */
  public static CameraUploadSettingsEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
    return new CameraUploadSettingsEventTracker(eventTracker, context);
  }
}
