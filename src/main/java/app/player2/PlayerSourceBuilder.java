/*
 * Contract for preparing playback: supplies a MediaSource.Factory and loads media into an
 * ExoPlayer.
 */
package app.player2;

import androidx.media3.exoplayer.source.MediaSource;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public interface PlayerSourceBuilder {
    MediaSource.Factory createMediaSourceFactory(Context context);

    void configure(Context context, ExoPlayer player);
}
