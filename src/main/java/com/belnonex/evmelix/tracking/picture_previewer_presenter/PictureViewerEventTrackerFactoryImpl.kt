/*
 * Maps each file source mode to a tracker: folder and search share one tracking page, favorites
 * uses the pinned files page, and every other mode gets a tracker that does nothing.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter

import com.belnonex.evmelix.bll.FileSourceMode
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker

import javax.inject.Inject

class PictureViewerEventTrackerFactoryImpl @Inject constructor(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>
) : PictureViewerEventTrackerFactory {
    override fun create(sourceMode: FileSourceMode): PictureViewerEventTracker =
        when (sourceMode) {
            // Each call builds a new tracker instance, and all of them share the injected event
            // tracker.
            FileSourceMode.FOLDER, FileSourceMode.SEARCH -> PictureViewerEventTrackerImpl(eventTracker, TrackingPage.FILES_VIEW_PICTURE_VIEWER())
            FileSourceMode.FAVORITES -> PictureViewerEventTrackerImpl(eventTracker, TrackingPage.PINNED_FILES_VIEW())
            else -> NullPictureViewerEventTracker()
        }
}
