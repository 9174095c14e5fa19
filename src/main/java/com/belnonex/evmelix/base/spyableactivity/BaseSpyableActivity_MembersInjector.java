/*
 * Fills the injectable fields of a BaseSpyableActivity from three Dagger providers that are kept
 * from construction. injectMembers asks each provider for a value at injection time. It hands the
 * context and error tracker to the ForceLogoutSupportActivity_MembersInjector helpers and sets the
 * event tracker itself.
 */
package com.belnonex.evmelix.base.spyableactivity;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSpyableActivity_MembersInjector implements MembersInjector<BaseSpyableActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<ErrorTracker> errorTrackerProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

    public BaseSpyableActivity_MembersInjector(
            Provider<Context> contextProvider,
            Provider<ErrorTracker> errorTrackerProvider,
            Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider
    ) {
        this.contextProvider = contextProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<BaseSpyableActivity> create(
            Provider<Context> contextProvider,
            Provider<ErrorTracker> errorTrackerProvider,
            Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider
    ) {
        return new BaseSpyableActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider);
    }

    @Override
    public void injectMembers(BaseSpyableActivity instance) {
        // The context and error tracker are set before the tracker, so if a provider throws, the
        // fields after it stay unset.
        ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
        ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
        injectTracker(instance, trackerProvider.get());
    }

    /**
     * Writes the tracker field directly with no check, so a null tracker is stored as is. Being
     * static, it needs no injector instance or provider.
     */
    public static void injectTracker(
            BaseSpyableActivity instance,
            EventTracker<TrackingPage, TrackingEvent> tracker
    ) {
        instance.tracker = tracker;
    }
}
