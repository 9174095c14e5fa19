/*
 * Defines how audio player interactions are reported: swipes, toolbar clicks, detail events and
 * back presses, through a page-bound tracker or a no-op.
 */
package com.belnonex.evmelix.tracking.audio_player

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.TrackingEvent

interface AudioPlayerEventTracker {
    fun trackSwipe(direction: SwipeDirection)
    fun onToolbarItemClick(item: ToolbarItem)
    fun trackDetailEvent(event: TrackingEvent)
    fun trackBackClicked()
}
