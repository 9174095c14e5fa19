/*
 * Supplies a SettingsEventTracker by resolving an Android Context and the shared EventTracker,
 * then calling EventTrackingModule.provideSettingsEventTracker. The constructor and create only
 * store the module and providers, so dependencies are looked up lazily in get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideSettingsEventTrackerFactory implements Factory<SettingsEventTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;
    private final EventTrackingModule module;

    public EventTrackingModule_ProvideSettingsEventTrackerFactory(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public SettingsEventTracker get() {
        // Arguments are evaluated left to right, so the context is resolved before the tracker; a
        // failure in the context provider means the tracker is never requested.
        return provideSettingsEventTracker(this.module, this.contextProvider.get(), this.eventTrackerProvider.get());
    }

    public static EventTrackingModule_ProvideSettingsEventTrackerFactory create(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new EventTrackingModule_ProvideSettingsEventTrackerFactory(module, contextProvider, eventTrackerProvider);
    }

    public static SettingsEventTracker provideSettingsEventTracker(EventTrackingModule instance, Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsEventTracker(context, eventTracker));
    }
}
