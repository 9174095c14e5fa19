/*
 * Builds TeamfolderFilesSourceStrategy instances. get takes the caller's TrackingPage, resolves
 * the tracker and path providers at that moment and passes all three to newInstance, which calls
 * the constructor. The static create only stores the providers, so no dependency is fetched until
 * get runs.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import javax.inject.Provider;

public final class TeamfolderFilesSourceStrategy_Factory {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  public TeamfolderFilesSourceStrategy_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<EvmelixPathProvider> pathProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.pathProvider = pathProvider;
  }

  /**
   * Each call reads both providers again, so whether strategies share a tracker or path provider
   * follows those providers' scoping.
   */
  public TeamfolderFilesSourceStrategy get(TrackingPage trackingPage) {
    return newInstance(trackingPage, eventTrackerProvider.get(), pathProvider.get());
  }

  public static TeamfolderFilesSourceStrategy_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<EvmelixPathProvider> pathProvider) {
    return new TeamfolderFilesSourceStrategy_Factory(eventTrackerProvider, pathProvider);
  }

  public static TeamfolderFilesSourceStrategy newInstance(TrackingPage trackingPage,
      EventTracker<TrackingPage, TrackingEvent> eventTracker, EvmelixPathProvider pathProvider) {
    return new TeamfolderFilesSourceStrategy(trackingPage, eventTracker, pathProvider);
  }
}
