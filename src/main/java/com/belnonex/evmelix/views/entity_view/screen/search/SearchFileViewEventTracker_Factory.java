/*
 * Supplies SearchFileViewEventTracker instances for dependency injection, reading an EventTracker
 * and a Context from its two providers on each get() and passing them to the constructor through
 * newInstance. Nothing is cached, so every get() returns a new tracker. Whether the dependencies
 * themselves are shared depends on how their providers are bound.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFileViewEventTracker_Factory implements Factory<SearchFileViewEventTracker> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  public SearchFileViewEventTracker_Factory(Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider, Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFileViewEventTracker get() {
    // Both providers are queried again on every call.
    return newInstance(eventTrackerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers in a new factory.
   */
  public static SearchFileViewEventTracker_Factory create(Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider, Provider<Context> contextProvider) {
    return new SearchFileViewEventTracker_Factory(eventTrackerProvider, contextProvider);
  }

  /** Proxies {@link SearchFileViewEventTracker#SearchFileViewEventTracker(EventTracker, Context)}. */
  public static SearchFileViewEventTracker newInstance(EventTracker<TrackingPage, TrackingEvent> eventTracker, Context context) {
    return new SearchFileViewEventTracker(eventTracker, context);
  }
}
