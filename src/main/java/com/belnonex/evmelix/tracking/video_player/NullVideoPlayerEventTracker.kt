/*
 * No-op VideoPlayerEventTracker: every method returns Unit and records nothing, so callers can
 * hold a tracker even when no tracking page applies.
 */
package com.belnonex.evmelix.tracking.video_player

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.TrackingEvent

class NullVideoPlayerEventTracker : VideoPlayerEventTracker {

    override fun trackSwipe(direction: SwipeDirection) = Unit

    override fun trackDetailEvent(event: TrackingEvent) = Unit

    override fun trackBackClicked() = Unit

    override fun onToolbarItemClick(item: ToolbarItem) = Unit
}
