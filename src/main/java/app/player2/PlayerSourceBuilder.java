package app.player2;

import app.playback.MediaSourceFactory;

import android.content.Context;

import androidx.media3.exoplayer.h_2;

public interface PlayerSourceBuilder {
    MediaSourceFactory createMediaSourceFactory(Context context);

    void configure(Context context, h_2 player);
}
