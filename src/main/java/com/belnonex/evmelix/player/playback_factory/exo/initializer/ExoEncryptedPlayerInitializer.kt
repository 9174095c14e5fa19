/*
 * Prepares an ExoPlayer to play one progressive stream from a URI, with bytes supplied by an
 * ExoEncryptedDataSourceFactory built from the FileInfo. initializePlayerWithSource builds the
 * media source, sets it on the player and then prepares it. Device sleep is handled by
 * WiFiDeviceSleep.
 */
package com.belnonex.evmelix.player.playback_factory.exo.initializer

import android.content.Context
import android.net.Uri
import com.sellalin.zuzik.exoplayer.player_initializer.ExoPlayerInitializer
import com.sellalin.zuzik.player.device_sleep.DeviceSleep
import com.sellalin.zuzik.player.device_sleep.WiFiDeviceSleep
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.player.playback_factory.exo.datasource.factory.ExoEncryptedDataSourceFactory

class ExoEncryptedPlayerInitializer (private val uri: String,
                                      private val sourceInfo: FileInfo) : ExoPlayerInitializer {

    override fun createDeviceSleep(context: Context?): DeviceSleep = WiFiDeviceSleep(context)

    override fun initializePlayerWithSource(context: Context, player: ExoPlayer) {
        val mediaSource = ProgressiveMediaSource.Factory(getDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(uri)))
        // Passing false for resetPosition keeps the player's current position instead of resetting
        // it to the start.
        player.setMediaSource(mediaSource, false)
        player.prepare()

    }

    /**
     * DefaultDataSourceFactory handles local schemes itself and sends other URIs to the encrypted
     * factory.
     */
    private fun getDataSourceFactory(context: Context): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(context,
                        ExoEncryptedDataSourceFactory(
                                sourceInfo, context))
    }
}
