/*
 * Supplies a VideoPlayerEventTrackerFactory by resolving a VideoPlayerEventTrackerFactoryImpl and
 * passing it to EventTrackingModule.provideVideoPlayerEventTrackerFactory. Consumers receive the
 * result under the interface type, and a null result is rejected.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory implements Factory<VideoPlayerEventTrackerFactory> {
    private final EventTrackingModule module;
    private final Provider<VideoPlayerEventTrackerFactoryImpl> videoPlayerEventTrackerFactoryProvider;

    public EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory(EventTrackingModule module, Provider<VideoPlayerEventTrackerFactoryImpl> videoPlayerEventTrackerFactoryProvider) {
        this.module = module;
        this.videoPlayerEventTrackerFactoryProvider = videoPlayerEventTrackerFactoryProvider;
    }

    @Override
    public VideoPlayerEventTrackerFactory get() {
        // The implementation is fetched from its provider on every call and the module method runs
        // each time; any reuse of instances depends on the provider and the module, not on this
        // class.
        return provideVideoPlayerEventTrackerFactory(this.module, this.videoPlayerEventTrackerFactoryProvider.get());
    }

    public static EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory create(EventTrackingModule module, Provider<VideoPlayerEventTrackerFactoryImpl> videoPlayerEventTrackerFactoryProvider) {
        return new EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory(module, videoPlayerEventTrackerFactoryProvider);
    }

    public static VideoPlayerEventTrackerFactory provideVideoPlayerEventTrackerFactory(EventTrackingModule instance, VideoPlayerEventTrackerFactoryImpl videoPlayerEventTrackerFactory) {
        // A null return from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerEventTrackerFactory(videoPlayerEventTrackerFactory));
    }
}
