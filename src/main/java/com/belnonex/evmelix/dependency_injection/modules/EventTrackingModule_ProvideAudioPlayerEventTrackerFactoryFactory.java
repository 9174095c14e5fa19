/*
 * Supplies an AudioPlayerEventTrackerFactory to Dagger by delegating to EventTrackingModule. get()
 * first resolves the shared EventTracker from its provider, then passes it to the module's
 * provideAudioPlayerEventTrackerFactory, and the static helper rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory implements Factory<AudioPlayerEventTrackerFactory> {
    private final EventTrackingModule module;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

    public EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.module = module;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public AudioPlayerEventTrackerFactory get() {
        // Nothing is cached here, so every get() asks the tracker provider again and calls the
        // module method anew.
        return provideAudioPlayerEventTrackerFactory(this.module, this.eventTrackerProvider.get());
    }

    /**
     * create only stores the module and provider; no dependency is resolved until get() is called.
     */
    public static EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory create(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory(module, eventTrackerProvider);
    }

    public static AudioPlayerEventTrackerFactory provideAudioPlayerEventTrackerFactory(EventTrackingModule instance, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerEventTrackerFactory(eventTracker));
    }
}
