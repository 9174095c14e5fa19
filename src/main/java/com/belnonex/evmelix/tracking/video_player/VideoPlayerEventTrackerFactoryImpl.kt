/*
 * Picks a video player tracker for each file source mode, pairing the injected shared EventTracker
 * with a page-specific VideoPlayerEventTrackerImpl, or falling back to the no-op tracker.
 */
package com.belnonex.evmelix.tracking.video_player

import com.belnonex.evmelix.bll.FileSourceMode
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker

import javax.inject.Inject

class VideoPlayerEventTrackerFactoryImpl @Inject constructor(private val eventTracker: EventTracker<TrackingPage, TrackingEvent>) :
    VideoPlayerEventTrackerFactory {

    override fun create(sourceMode: FileSourceMode): VideoPlayerEventTracker {
        // Every call builds a new tracker instance, and any mode not listed here gets
        // NullVideoPlayerEventTracker.
        return when (sourceMode) {
            FileSourceMode.FOLDER -> VideoPlayerEventTrackerImpl(
                eventTracker,
                TrackingPage.FILES_VIEW_VIDEO_PLAYER()
            )
            FileSourceMode.FAVORITES -> VideoPlayerEventTrackerImpl(
                eventTracker,
                TrackingPage.PINNED_FILES_VIEW_VIDEO_PLAYER()
            )
            // Search results are reported under the same page as folder browsing.
            FileSourceMode.SEARCH -> VideoPlayerEventTrackerImpl(
                eventTracker,
                TrackingPage.FILES_VIEW_VIDEO_PLAYER()
            )
            else -> NullVideoPlayerEventTracker()
        }
    }
}
