/*
 * Builds RemoteFilesSourceStrategy instances from a caller-given TrackingPage plus three injected
 * dependencies held as providers. The static create method only wraps the providers in a factory
 * object. get resolves every provider at that moment and hands the values, with the page, to
 * newInstance, which calls the constructor. Because the providers are read on each get, whether
 * strategies share a tracker or transformation depends on how those providers are scoped.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_source;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import javax.inject.Provider;

public final class RemoteFilesSourceStrategy_Factory {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  private final Provider<Transformation<String, String>> remoteToLocalFilePathtransformationProvider;

  public RemoteFilesSourceStrategy_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<Transformation<String, String>> remoteToLocalFilePathtransformationProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
    this.remoteToLocalFilePathtransformationProvider = remoteToLocalFilePathtransformationProvider;
  }

  /**
   * Provider order matches the constructor: tracker, then local-to-remote, then remote-to-local.
   * Mixing up the two transformation providers would swap the conversions without any type error.
   */
  public RemoteFilesSourceStrategy get(TrackingPage trackingPage) {
    return newInstance(trackingPage, eventTrackerProvider.get(), localToRemoteFilePathTransformationProvider.get(), remoteToLocalFilePathtransformationProvider.get());
  }

  public static RemoteFilesSourceStrategy_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<Transformation<String, String>> remoteToLocalFilePathtransformationProvider) {
    return new RemoteFilesSourceStrategy_Factory(eventTrackerProvider, localToRemoteFilePathTransformationProvider, remoteToLocalFilePathtransformationProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can build a
   * strategy directly.
   */
  public static RemoteFilesSourceStrategy newInstance(TrackingPage trackingPage,
      EventTracker<TrackingPage, TrackingEvent> eventTracker,
      Transformation<String, String> localToRemoteFilePathTransformation,
      Transformation<String, String> remoteToLocalFilePathtransformation) {
    return new RemoteFilesSourceStrategy(trackingPage, eventTracker, localToRemoteFilePathTransformation, remoteToLocalFilePathtransformation);
  }
}
