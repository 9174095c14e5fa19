/*
 * Declares the video player's tracking hooks for swipes, detail events, back presses and toolbar
 * clicks; each implementation decides whether and how they are recorded.
 */
package com.belnonex.evmelix.tracking.video_player

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.TrackingEvent

interface VideoPlayerEventTracker {

    fun trackSwipe(direction: SwipeDirection)

    fun trackDetailEvent(event: TrackingEvent)

    fun trackBackClicked()

    fun onToolbarItemClick(item: ToolbarItem)
}
