/*
 * Dagger factory that builds a PublicEntityViewEventTracker from three providers. get() asks each
 * provider for its value in constructor order and calls newInstance, which creates a new tracker
 * every time. Any sharing of one tracker must therefore come from how this factory is bound, not
 * from the factory itself. create and newInstance are static shortcuts, one for building the
 * factory and one for building a tracker directly.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.content.Context;

import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicEntityViewEventTracker_Factory implements Factory<PublicEntityViewEventTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;
    private final Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider;

    public PublicEntityViewEventTracker_Factory(Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider, Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider) {
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
    }

    /**
     * Calls the providers in the order context, event tracker, display params. If one throws, the
     * later ones are not asked and no tracker is built.
     */
    @Override // javax.inject.Provider
    public PublicEntityViewEventTracker get() {
        return newInstance(this.contextProvider.get(), this.eventTrackerProvider.get(), this.preferenceEntityViewDisplayParamsProvider.get());
    }

    public static PublicEntityViewEventTracker_Factory create(Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider, Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider) {
        return new PublicEntityViewEventTracker_Factory(contextProvider, eventTrackerProvider, preferenceEntityViewDisplayParamsProvider);
    }

    /**
     * Bypasses the providers and passes the given objects straight to the constructor, so a caller
     * that already holds the values needs no Provider wrappers.
     */
    public static PublicEntityViewEventTracker newInstance(Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker, PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider) {
        return new PublicEntityViewEventTracker(context, eventTracker, preferenceEntityViewDisplayParamsProvider);
    }
}
