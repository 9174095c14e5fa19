/*
 * Creates ExoPlayback instances that stream the configured URI for a given file. Each instance
 * gets its own load control, which buffers by time rather than by size.
 */
package app.player

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import app.model.FileInfo2
import com.dorrero.develop.exoplayer.playback.ExoPlayback
import media.datasource.UriMediaSourceProvider
import playback.Playback
import playback.PlaybackFactory

class ExoPlaybackFactory(private val uri: String) : PlaybackFactory {
    private val bufferTimeoutMs = 10000
    private val targetBufferBytes = 320 * 1024

    /**
     * Buffers at least 10 s and at most 20 s of media, starts or resumes after 10 s, and targets
     * 327,680 bytes, with the time limits taking precedence over the byte target.
     */
    private fun createLoadControl(): DefaultLoadControl =
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(bufferTimeoutMs, bufferTimeoutMs * 2, bufferTimeoutMs, bufferTimeoutMs)
            .setPrioritizeTimeOverSizeThresholds(true)
            .setTargetBufferBytes(targetBufferBytes)
            .build()

    /**
     * info is cast to FileInfo2, so null or any other type throws instead of creating a playback.
     */
    override fun createPlayback(context: Context, playWhenReady: Boolean, extra: Any?, info: Any?): Playback =
            createPlayback(context, playWhenReady, extra, info as FileInfo2)

    fun createPlayback(context: Context, playWhenReady: Boolean, extra: Any?, sourceInfo: FileInfo2): Playback =
        ExoPlayback(context, sourceInfo, playWhenReady, UriMediaSourceProvider(uri, sourceInfo), createLoadControl())

}
