/*
 * Builds ExoPlayer-based playbacks for FileInfo sources. Each playback gets an encrypted-player
 * initializer holding the uri and source info, plus a freshly built load control; playerMode is
 * not used.
 */
package com.belnonex.evmelix.player.playback_factory.exo

import android.content.Context
import com.sellalin.zuzik.exoplayer.playback.ExoPlayback
import com.sellalin.zuzik.player.interfaces.Playback
import com.sellalin.zuzik.player.interfaces.PlaybackFactory
import com.google.android.exoplayer2.DefaultLoadControl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.player.playback_factory.exo.initializer.ExoEncryptedPlayerInitializer

/**
 * With encryption support.
 */
internal class ExoEncryptedMediaPlaybackFactory<PlayerMode>(private val uri: String) :
        PlaybackFactory<FileInfo, PlayerMode> {

    // for loadControl
    private val bufferAllocationSizeMs = 10_000
    /**
     * 320 * 1024 = 327680 bytes.
     */
    private val targetBufferSize = 320 * 1024

    override fun create(context: Context, repeat: Boolean, playerMode: PlayerMode,
                        sourceInfo: FileInfo): Playback<FileInfo> {
        return ExoPlayback(context, sourceInfo, repeat,
                ExoEncryptedPlayerInitializer(uri, sourceInfo), createLoadControl())
    }

    private fun createLoadControl(): DefaultLoadControl {
        val builder = DefaultLoadControl.Builder()

        // Arguments are min buffer, max buffer, buffer needed to start, and buffer needed after a
        // rebuffer: 10000, 20000, 10000 and 10000 ms. With time prioritized, these duration
        // thresholds take precedence over the byte target.
        return builder.setBufferDurationsMs(bufferAllocationSizeMs, 2 * bufferAllocationSizeMs,
                bufferAllocationSizeMs, bufferAllocationSizeMs)
                .setPrioritizeTimeOverSizeThresholds(true)
                .setTargetBufferBytes(targetBufferSize)
                .build()
    }
}
