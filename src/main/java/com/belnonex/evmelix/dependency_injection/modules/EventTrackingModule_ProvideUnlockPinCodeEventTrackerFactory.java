/*
 * Supplies an UnlockPinCodeEventTracker by resolving an Android Context and the shared
 * EventTracker and passing both to EventTrackingModule.provideUnlockPinCodeEventTracker. Nothing
 * is resolved at construction; every get() looks up both dependencies and calls the module, and
 * the static helper rejects null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory implements Factory<UnlockPinCodeEventTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;
    private final EventTrackingModule module;

    public EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public UnlockPinCodeEventTracker get() {
        // The context provider is called first and the tracker provider second; this class keeps
        // no instance between calls.
        return provideUnlockPinCodeEventTracker(this.module, this.contextProvider.get(), this.eventTrackerProvider.get());
    }

    public static EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory create(EventTrackingModule module, Provider<Context> contextProvider, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory(module, contextProvider, eventTrackerProvider);
    }

    public static UnlockPinCodeEventTracker provideUnlockPinCodeEventTracker(EventTrackingModule instance, Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideUnlockPinCodeEventTracker(context, eventTracker));
    }
}
