/*
 * Holds one PlaybackListener reference so it can be set aside and handed back later; copy wraps
 * the given reference without duplicating the listener.
 */
package com.dorrero.develop.exoplayer.playback;

import com.sellalin.zuzik.player.interfaces.PlaybackListener;

public final class PlaybackListenerCopy<SourceInfo> {
    private final PlaybackListener playbackListener;

    private PlaybackListenerCopy(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public static <T> PlaybackListenerCopy<T> copy(PlaybackListener playbackListener) {
        return new PlaybackListenerCopy<>(playbackListener);
    }

    public PlaybackListener getPlaybackListener() {
        return playbackListener;
    }
}
