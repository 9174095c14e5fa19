/*
 * Immutable holder for a PlaybackListener reference, so ExoPlayback can swap its listener out and
 * later put back the same instance; the listener itself is not copied.
 */
package com.sellalin.zuzik.exoplayer.playback;

import com.sellalin.zuzik.player.interfaces.PlaybackListener;

public final class PlaybackListenerCopy<SourceInfo> {

    private final PlaybackListener<SourceInfo> playbackListener;

    public static <T> PlaybackListenerCopy<T> copy(PlaybackListener<T> playbackListener) {
        return new PlaybackListenerCopy<>(playbackListener);
    }

    public PlaybackListener<SourceInfo> getPlaybackListener() {
        return playbackListener;
    }

    private PlaybackListenerCopy(PlaybackListener<SourceInfo> playbackListener) {
        this.playbackListener = playbackListener;
    }
}
