/*
 * Ignores every audio player event, so callers can track without checks when the source mode has
 * no tracking page.
 */
package com.belnonex.evmelix.tracking.audio_player

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.TrackingEvent

/**
 * It keeps no state, so it behaves identically however many players use it.
 */
class NullAudioPlayerEventTracker : AudioPlayerEventTracker {
    override fun trackSwipe(direction: SwipeDirection) { }
    override fun onToolbarItemClick(item: ToolbarItem) { }
    override fun trackDetailEvent(event: TrackingEvent) { }
    override fun trackBackClicked() { }
}
