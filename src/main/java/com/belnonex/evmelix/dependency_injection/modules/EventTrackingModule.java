/*
 * Builds the app's analytics trackers. A singleton WebtrekEventTracker is assembled from the
 * Application, a SessionProvider and newly created session, page and action parameter converters.
 * A singleton EventTracker wraps it, via EventTrackerCompositeFactoryImpl and a
 * TryCatchExceptionHandler, inside a CachingEventTrackerProxy that also receives the preference
 * settings manager. The remaining providers are unscoped and build feature trackers around that
 * shared EventTracker; two of them are DeleteFilesEventTracker variants told apart by qualifiers.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;
import android.content.Context;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesScreen;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTrackerImpl;
import com.belnonex.evmelix.login.LoginEventTrackerImpl;
import com.belnonex.evmelix.player.annotation.MediaPlayer;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.CachingEventTrackerProxy;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactoryImpl;
import com.belnonex.evmelix.tracking.composite_tracker.EventTrackerCompositeFactoryImpl;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactoryImpl;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTrackerImpl;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactoryImpl;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;
import com.belnonex.evmelix.tracking.webtrek.WebtrekkActionParamConverter;
import com.belnonex.evmelix.tracking.webtrek.WebtrekkPageParamConverter;
import com.belnonex.evmelix.tracking.webtrek.WebtrekkSessionParamConverter;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * UserInfoModule is included, so installing this module in a component also installs
 * UserInfoModule's bindings.
 */
@dagger.Module(includes = { UserInfoModule.class })
public class EventTrackingModule {

    @Provides
    SettingsEventTracker provideSettingsEventTracker(Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new SettingsEventTracker(context, eventTracker);
    }

    // @Singleton keeps one tracker for the whole component. Its three converters are created here
    // with new rather than injected, so they cannot be substituted through the graph.
    @Provides
    @Singleton
    WebtrekEventTracker provideWebtrekEventTracker(Application application,
                                              SessionProvider sessionProvider) {
        return new WebtrekEventTracker(application,
                new WebtrekkSessionParamConverter(),
                new WebtrekkPageParamConverter(),
                new WebtrekkActionParamConverter(),
                sessionProvider);
    }

    // Singleton so every feature tracker below sends to the same proxy. The composite is created
    // from the Webtrek tracker and the exception handler, then wrapped so the proxy, which also
    // holds the settings manager, sits between all callers and the composite.
    @Provides
    @Singleton
    EventTracker<TrackingPage, TrackingEvent> provideEventTracker(WebtrekEventTracker webtrekEventTracker,
                                                                  TryCatchExceptionHandler tryCatchExceptionHandler,
                                                                  PreferenceSettingsManager manager) {
        return new CachingEventTrackerProxy<>(new EventTrackerCompositeFactoryImpl(webtrekEventTracker,
                        tryCatchExceptionHandler).create(),
                manager);
    }

    // Unscoped, so each injection gets a new LoginEventTrackerImpl, although all of them share the
    // singleton EventTracker.
    @Provides
    LoginEventTracker provideLoginEventTracker(Context context, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new LoginEventTrackerImpl(context, eventTracker);
    }

    @Provides
    AudioPlayerEventTrackerFactory provideAudioPlayerEventTrackerFactory(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new AudioPlayerEventTrackerFactoryImpl(eventTracker);
    }

    // Qualified with @MediaPlayer and bound to the FILES_VIEW page, so deletions reported through
    // this tracker are attributed to that page; the @RemoteFilesScreen variant below uses
    // FILES_LIST instead.
    @MediaPlayer
    @Provides
    DeleteFilesEventTracker provideMediaPlayerDeleteFilesEventTracker(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new DeleteFilesEventTrackerImpl(eventTracker, new TrackingPage.FILES_VIEW());
    }

    // Request with @RemoteFilesScreen to get the tracker that reports deletions under the
    // FILES_LIST page.
    @RemoteFilesScreen
    @Provides
    DeleteFilesEventTracker provideRemoteFilesScreenDeleteFilesEventTracker(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new DeleteFilesEventTrackerImpl(eventTracker, new TrackingPage.FILES_LIST());
    }

    // Built fresh for each injection from the Context and the shared singleton EventTracker.
    @Provides
    UnlockPinCodeEventTracker provideUnlockPinCodeEventTracker(Context context , EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new UnlockPinCodeEventTrackerImpl(context, eventTracker);
    }

    // Pass-through binding: Dagger constructs the implementation through its own injection, and
    // this method only exposes it under the factory interface. The video player factory below
    // follows the same pattern.
    @Provides
    PictureViewerEventTrackerFactory providePictureViewerEventTrackerFactory(PictureViewerEventTrackerFactoryImpl factory) {
        return factory;
    }

    @Provides
    VideoPlayerEventTrackerFactory provideVideoPlayerEventTrackerFactory(VideoPlayerEventTrackerFactoryImpl factory) {
        return factory;
    }
}
