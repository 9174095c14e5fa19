/*
 * Supplies FolderForUploadEventTracker instances to Dagger by holding providers for the event
 * tracker and the context. Dependencies are read only inside get, and newInstance then hands them
 * to the tracker's constructor.
 */
package com.belnonex.evmelix.tracking.settings;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderForUploadEventTracker_Factory implements Factory<FolderForUploadEventTracker> {
  /**
   * Queried once per get call, not at construction, so the factory never caches its value.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  public FolderForUploadEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderForUploadEventTracker get() {
    // Each call yields a distinct tracker object, even if the providers return shared
    // dependencies.
    return newInstance(eventTrackerProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor that resolves no dependency.
   */
  public static FolderForUploadEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    return new FolderForUploadEventTracker_Factory(eventTrackerProvider, contextProvider);
  }

  /**
   * Lets callers holding concrete dependencies build a tracker without any providers.
   */
  public static FolderForUploadEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
    return new FolderForUploadEventTracker(eventTracker, context);
  }
}
