/*
 * Supplies a LoginEventTracker by resolving an Android Context and the shared EventTracker, then
 * calling EventTrackingModule.provideLoginEventTracker with both. create stores the module and
 * providers without resolving anything, and the static helper enforces a non-null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideLoginEventTrackerFactory implements Factory<LoginEventTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;
    private final EventTrackingModule module;

    public EventTrackingModule_ProvideLoginEventTrackerFactory(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public LoginEventTracker get() {
        // The context is fetched before the event tracker, because arguments are evaluated left to
        // right; no instance is kept, so each call repeats both lookups and the module call.
        return provideLoginEventTracker(this.module, this.contextProvider.get(), this.eventTrackerProvider.get());
    }

    public static EventTrackingModule_ProvideLoginEventTrackerFactory create(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new EventTrackingModule_ProvideLoginEventTrackerFactory(module, contextProvider, eventTrackerProvider);
    }

    public static LoginEventTracker provideLoginEventTracker(EventTrackingModule instance, Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoginEventTracker(context, eventTracker));
    }
}
