/*
 * Supplies the DeleteFilesEventTracker for the remote files screen by passing the shared
 * EventTracker to EventTrackingModule.provideRemoteFilesScreenDeleteFilesEventTracker. It resolves
 * the same input type as the media player variant, but it calls a separate module method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory implements Factory<DeleteFilesEventTracker> {
    private final EventTrackingModule module;
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

    public EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public DeleteFilesEventTracker get() {
        // The tracker provider is queried on every get(), and the module method runs again each
        // time.
        return provideRemoteFilesScreenDeleteFilesEventTracker(this.module, this.trackerProvider.get());
    }

    public static EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory create(EventTrackingModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider) {
        return new EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory(module, trackerProvider);
    }

    public static DeleteFilesEventTracker provideRemoteFilesScreenDeleteFilesEventTracker(EventTrackingModule instance, EventTracker<TrackingPage, TrackingEvent> tracker) {
        // checkNotNullFromProvides throws NullPointerException rather than return null from the
        // module method.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteFilesScreenDeleteFilesEventTracker(tracker));
    }
}
