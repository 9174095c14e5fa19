package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.content.Context;

import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates PublicEntityViewEventTracker instances. Every get() call makes a new tracker and pulls
 * fresh dependencies from the three Providers.
 */
public final class PublicEntityViewEventTracker_Factory implements Factory<PublicEntityViewEventTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;
    private final Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider;

    /**
     * Providers are stored, not resolved, so nothing is looked up until get() is called.
     */
    public PublicEntityViewEventTracker_Factory(Provider<Context> provider, Provider<EventTracker<TrackingPage, TrackingEvent>> provider2, Provider<PreferenceEntityViewDisplayParamsProvider> provider3) {
        this.contextProvider = provider;
        this.eventTrackerProvider = provider2;
        this.preferenceEntityViewDisplayParamsProvider = provider3;
    }

    @Override // javax.inject.Provider
    public PublicEntityViewEventTracker get() {
        return newInstance(this.contextProvider.get(), this.eventTrackerProvider.get(), this.preferenceEntityViewDisplayParamsProvider.get());
    }

    public static PublicEntityViewEventTracker_Factory create(Provider<Context> provider, Provider<EventTracker<TrackingPage, TrackingEvent>> provider2, Provider<PreferenceEntityViewDisplayParamsProvider> provider3) {
        return new PublicEntityViewEventTracker_Factory(provider, provider2, provider3);
    }

    public static PublicEntityViewEventTracker newInstance(Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker, PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider) {
        return new PublicEntityViewEventTracker(context, eventTracker, preferenceEntityViewDisplayParamsProvider);
    }
}
