/*
 * Value object handed to playback listeners. Every field is final and is set once by the
 * constructor without checks, so null or negative values are kept as given. Duration and video
 * size are Optionals reached through getters, so callers must test them before reading.
 */
package com.sellalin.zuzik.player.interfaces;

import com.annimon.stream.Optional;

/**
 * Snapshot of one playback: its state, position and duration in milliseconds, repeat flag, source and video size.
 */
public class PlaybackState<SourceInfo> {

    public final State state;
    /**
     * Playback position in milliseconds, the same unit as maxTimeInMilliseconds.
     */
    public final int currentTimeInMilliseconds;
    private final Optional<Integer> maxTimeInMilliseconds;
    public final boolean repeat;
    public final SourceInfo sourceInfo;
    private final Optional<VideoSize> videoSize;

    public PlaybackState(State state,
                         int currentTimeInMilliseconds,
                         Optional<Integer> maxTimeInMilliseconds,
                         boolean repeat,
                         SourceInfo sourceInfo,
                         Optional<VideoSize> videoSize) {
        this.state = state;
        this.currentTimeInMilliseconds = currentTimeInMilliseconds;
        this.maxTimeInMilliseconds = maxTimeInMilliseconds;
        this.repeat = repeat;
        this.sourceInfo = sourceInfo;
        this.videoSize = videoSize;
    }

    public Optional<Integer> getMaxTimeInMilliseconds() {
        return maxTimeInMilliseconds;
    }

    public Optional<VideoSize> getVideoSize() {
        return videoSize;
    }
}
