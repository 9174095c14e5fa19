/*
 * Supplies VideoPlayerEventTrackerFactoryImpl instances to Dagger from a single provider of the
 * shared event tracker. The provider is resolved only when get runs, and newInstance wraps that
 * tracker in a new factory implementation.
 */
package com.belnonex.evmelix.tracking.video_player;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerEventTrackerFactoryImpl_Factory implements Factory<VideoPlayerEventTrackerFactoryImpl> {
  /**
   * The only dependency; no context is needed here, unlike the settings tracker factories.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  public VideoPlayerEventTrackerFactoryImpl_Factory(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public VideoPlayerEventTrackerFactoryImpl get() {
    // Resolves the provider on each call, so every get yields a separate implementation object.
    return newInstance(eventTrackerProvider.get());
  }

  public static VideoPlayerEventTrackerFactoryImpl_Factory create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
    return new VideoPlayerEventTrackerFactoryImpl_Factory(eventTrackerProvider);
  }

  /**
   * Static path for callers that already hold the event tracker.
   */
  public static VideoPlayerEventTrackerFactoryImpl newInstance(
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    return new VideoPlayerEventTrackerFactoryImpl(eventTracker);
  }
}
