/*
 * Picks the audio player tracker for the place a file was opened from, and every tracker it builds
 * shares the one injected event tracker.
 */
package com.belnonex.evmelix.tracking.audio_player

import com.belnonex.evmelix.bll.FileSourceMode
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker

class AudioPlayerEventTrackerFactoryImpl(
        private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
) : AudioPlayerEventTrackerFactory {
    override fun create(sourceMode: FileSourceMode): AudioPlayerEventTracker {
        // Each call builds a new tracker around a fresh page instance; modes other than FOLDER,
        // FAVORITES and SEARCH get the no-op tracker.
        return when (sourceMode) {
            FileSourceMode.FOLDER  -> AudioPlayerEventTrackerImpl(eventTracker, TrackingPage.FILES_VIEW_AUDIO_PLAYER())
            FileSourceMode.FAVORITES -> AudioPlayerEventTrackerImpl(eventTracker, TrackingPage.PINNED_FILES_VIEW_AUDIO_PLAYER())
            // Search results report under the same page as folder browsing.
            FileSourceMode.SEARCH -> AudioPlayerEventTrackerImpl(eventTracker, TrackingPage.FILES_VIEW_AUDIO_PLAYER())
            else -> NullAudioPlayerEventTracker()
        }
    }
}
