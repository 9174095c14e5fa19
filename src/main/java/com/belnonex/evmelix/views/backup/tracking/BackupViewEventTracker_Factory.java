/*
 * Dagger factory that builds the backup screen's event tracker. It holds a provider of the shared
 * event tracker, and each get() asks that provider for a tracker and wraps it in a new
 * BackupViewEventTracker.
 */
package com.belnonex.evmelix.views.backup.tracking;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupViewEventTracker_Factory implements Factory<BackupViewEventTracker> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  public BackupViewEventTracker_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public BackupViewEventTracker get() {
    // No instance is cached here, so each call yields a new BackupViewEventTracker; whether the
    // inner tracker is shared depends on the provider.
    return newInstance(eventTrackerProvider.get());
  }

  public static BackupViewEventTracker_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    return new BackupViewEventTracker_Factory(eventTrackerProvider);
  }

  /**
   * Builds directly from an already resolved tracker, bypassing the provider; it is also the path
   * get() uses.
   */
  public static BackupViewEventTracker newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    return new BackupViewEventTracker(eventTracker);
  }
}
