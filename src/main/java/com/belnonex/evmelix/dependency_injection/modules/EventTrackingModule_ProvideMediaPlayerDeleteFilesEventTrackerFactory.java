/*
 * Supplies the DeleteFilesEventTracker used for the media player by passing the shared
 * EventTracker to EventTrackingModule.provideMediaPlayerDeleteFilesEventTracker. It differs from
 * the remote files screen factory only in the module method it calls.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory implements Factory<DeleteFilesEventTracker> {
    private final EventTrackingModule module;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

    public EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public DeleteFilesEventTracker get() {
        // The tracker is resolved on every call and the module method runs each time; this class
        // stores no result.
        return provideMediaPlayerDeleteFilesEventTracker(this.module, this.trackerProvider.get());
    }

    public static EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory create(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
        return new EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory(module, trackerProvider);
    }

    public static DeleteFilesEventTracker provideMediaPlayerDeleteFilesEventTracker(EventTrackingModule instance, EventTracker<TrackingPage, TrackingEvent> tracker) {
        // checkNotNullFromProvides turns a null return from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerDeleteFilesEventTracker(tracker));
    }
}
