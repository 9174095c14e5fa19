/*
 * Builds HelpAndFeedBackViewEventTracker instances for Dagger. get pulls an EventTracker from the
 * stored provider on every call and hands it to newInstance, so the provider's own scoping decides
 * whether trackers are shared. create and newInstance let callers build the factory or a tracker
 * without going through get.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAndFeedBackViewEventTracker_Factory implements Factory<HelpAndFeedBackViewEventTracker> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  public HelpAndFeedBackViewEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HelpAndFeedBackViewEventTracker get() {
    // The provider is resolved here rather than in the constructor, so each request gets whatever
    // the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  public static HelpAndFeedBackViewEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
    return new HelpAndFeedBackViewEventTracker_Factory(trackerProvider);
  }

  public static HelpAndFeedBackViewEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    return new HelpAndFeedBackViewEventTracker(tracker);
  }
}
