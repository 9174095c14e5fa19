/*
 * Defines how to get an audio player tracker for a file source mode.
 */
package com.belnonex.evmelix.tracking.audio_player

import com.belnonex.evmelix.bll.FileSourceMode

interface AudioPlayerEventTrackerFactory {
    fun create(sourceMode: FileSourceMode): AudioPlayerEventTracker
}
