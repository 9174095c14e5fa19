/*
 * Sets the event tracker field on an UpgradeAccountPlaceholderFragment for Dagger member
 * injection. injectMembers pulls a value from the stored provider on each call, and the static
 * injectEventTracker lets a caller assign a tracker it already holds.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeAccountPlaceholderFragment_MembersInjector implements MembersInjector<UpgradeAccountPlaceholderFragment> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  public UpgradeAccountPlaceholderFragment_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<UpgradeAccountPlaceholderFragment> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    return new UpgradeAccountPlaceholderFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(UpgradeAccountPlaceholderFragment instance) {
    // The provider is asked on every call, so whether fragments share one tracker depends on how
    // that provider is bound.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(UpgradeAccountPlaceholderFragment instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
