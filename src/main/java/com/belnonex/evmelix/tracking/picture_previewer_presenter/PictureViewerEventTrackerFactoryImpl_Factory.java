/*
 * Provides picture viewer tracker factories on request, pulling the shared event tracker from an
 * injected provider each time one is built.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureViewerEventTrackerFactoryImpl_Factory implements Factory<PictureViewerEventTrackerFactoryImpl> {

    private final Provider<EventTracker<TrackingPage,TrackingEvent>> eventTrackerProvider;

    public PictureViewerEventTrackerFactoryImpl_Factory(Provider<EventTracker<TrackingPage,TrackingEvent>> eventTrackerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Asks the provider for a tracker on every call and wraps it in a new factory instance, so
     * nothing is cached here.
     */
    @Override
    public PictureViewerEventTrackerFactoryImpl get() {
        return newInstance(eventTrackerProvider.get());
    }

    public static PictureViewerEventTrackerFactoryImpl_Factory create(
            Provider<EventTracker<TrackingPage,TrackingEvent>> eventTrackerProvider) {
        return new PictureViewerEventTrackerFactoryImpl_Factory(eventTrackerProvider);
    }

    /**
     * Static path for building the factory directly when a tracker is already in hand.
     */
    public static PictureViewerEventTrackerFactoryImpl newInstance(EventTracker<TrackingPage,TrackingEvent> eventTracker) {
        return new PictureViewerEventTrackerFactoryImpl(eventTracker);
    }
}
