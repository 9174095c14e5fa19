/*
 * Builds the EventTracker<TrackingPage, TrackingEvent>, the same type that several other factories
 * here receive through their eventTrackerProvider or trackerProvider. The module and three
 * providers are stored at construction. get() resolves a WebtrekEventTracker, a
 * TryCatchExceptionHandler and a PreferenceSettingsManager, hands them to
 * EventTrackingModule.provideEventTracker, and checks the result for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideEventTrackerFactory implements Factory<EventTracker<TrackingPage, TrackingEvent>> {
    private final EventTrackingModule module;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;
    private final Provider<WebtrekEventTracker> webtrekEventTrackerProvider;

    /**
     * Parameters come in the order webtrek tracker, exception handler, preferences, which differs
     * from the field declaration order; create and provideEventTracker keep this same parameter
     * order.
     */
    public EventTrackingModule_ProvideEventTrackerFactory(EventTrackingModule module, Provider<WebtrekEventTracker> webtrekEventTrackerProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.module = module;
        this.webtrekEventTrackerProvider = webtrekEventTrackerProvider;
        this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public EventTracker<TrackingPage, TrackingEvent> get() {
        // Java evaluates the three get() calls left to right, so the webtrek tracker is resolved
        // first, and an exception from any provider stops the later ones and the module call.
        return provideEventTracker(this.module, this.webtrekEventTrackerProvider.get(), this.tryCatchExceptionHandlerProvider.get(), this.preferenceSettingsManagerProvider.get());
    }

    public static EventTrackingModule_ProvideEventTrackerFactory create(EventTrackingModule module, Provider<WebtrekEventTracker> webtrekEventTrackerProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new EventTrackingModule_ProvideEventTrackerFactory(module, webtrekEventTrackerProvider, tryCatchExceptionHandlerProvider, preferenceSettingsManagerProvider);
    }

    public static EventTracker<TrackingPage, TrackingEvent> provideEventTracker(EventTrackingModule instance, WebtrekEventTracker webtrekEventTracker, TryCatchExceptionHandler tryCatchExceptionHandler, PreferenceSettingsManager preferenceSettingsManager) {
        // A null from the module method makes checkNotNullFromProvides throw NullPointerException
        // instead of passing null on to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideEventTracker(webtrekEventTracker, tryCatchExceptionHandler, preferenceSettingsManager));
    }
}
