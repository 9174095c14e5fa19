/*
 * Supplies UploadEntityViewEventTracker instances by pulling an event tracker and a Context from
 * two providers each time get runs. create builds the factory from those providers, while
 * newInstance constructs a tracker directly from given values. get simply forwards the provider
 * results to newInstance, so both paths use the same construction.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadEntityViewEventTracker_Factory implements Factory<UploadEntityViewEventTracker> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  public UploadEntityViewEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadEntityViewEventTracker get() {
    // The event tracker provider is asked before the context provider, and a new tracker object is
    // made on every call.
    return newInstance(eventTrackerProvider.get(), contextProvider.get());
  }

  public static UploadEntityViewEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Context> contextProvider) {
    return new UploadEntityViewEventTracker_Factory(eventTrackerProvider, contextProvider);
  }

  public static UploadEntityViewEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
    return new UploadEntityViewEventTracker(eventTracker, context);
  }
}
