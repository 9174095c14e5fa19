/*
 * Builds a VideoPlayerEventTracker suited to the given file source mode.
 */
package com.belnonex.evmelix.tracking.video_player

import com.belnonex.evmelix.bll.FileSourceMode

interface VideoPlayerEventTrackerFactory {

    fun create(sourceMode: FileSourceMode): VideoPlayerEventTracker
}
