/*
 * Builds NavigationPanelViewEventTrackerImpl objects for Dagger. get asks the stored provider for
 * an event tracker and hands it to newInstance, which runs the constructor. create wraps a
 * provider in a factory, while newInstance can be called directly with a tracker already in hand.
 */
package com.belnonex.evmelix.views.navigationpanel.tracking;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPanelViewEventTrackerImpl_Factory implements Factory<NavigationPanelViewEventTrackerImpl> {
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

    public NavigationPanelViewEventTrackerImpl_Factory(Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public NavigationPanelViewEventTrackerImpl get() {
        // Each call makes a new instance, and nothing is cached here.
        return newInstance(eventTrackerProvider.get());
    }

    public static NavigationPanelViewEventTrackerImpl_Factory create(Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new NavigationPanelViewEventTrackerImpl_Factory(eventTrackerProvider);
    }

    public static NavigationPanelViewEventTrackerImpl newInstance(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new NavigationPanelViewEventTrackerImpl(eventTracker);
    }
}
