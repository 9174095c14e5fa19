/*
 * Stores a playback factory, three source-choosing strategies, an error strategy, the repeat and
 * shuffle flags, a shuffle strategy and a default mode. On each create call it passes all of them,
 * unchanged, to a new DefaultMultiplePlayback. The objects are shared: every playback built by one
 * factory receives the same strategy and playback factory instances, so any state those objects
 * keep is shared by all of those playbacks as well.
 */
package com.sellalin.zuzik.multipleplayer.default_multiple_playback;

import android.content.Context;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayback;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackErrorStrategy;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackFactory;
import com.sellalin.zuzik.multipleplayer.shuffle_strategy.ShuffleStrategy;
import com.sellalin.zuzik.player.interfaces.PlaybackFactory;

import core.SourceInfoDetermineStrategy;

/**
 * Creates a DefaultMultiplePlayback from the strategies and start flags it was given.
 */
public class DefaultMultiplePlaybackFactory<SourceInfo, Mode> implements MultiplePlaybackFactory<SourceInfo, Mode> {

    private final PlaybackFactory<SourceInfo, Mode> playbackFactory;
    private final SourceInfoDetermineStrategy<SourceInfo> nextSourceInfoDetermineStrategy;
    private final SourceInfoDetermineStrategy<SourceInfo> previousSourceInfoDetermineStrategy;
    private final SourceInfoDetermineStrategy<SourceInfo> onCompleteSourceInfoDetermineStrategy;
    private final MultiplePlaybackErrorStrategy<SourceInfo, Mode> multiplePlaybackErrorStrategy;
    /**
     * Both flags are copied into every playback this factory creates, together with
     * shuffleStrategy and defaultMode.
     */
    private final boolean repeatSingle;
    private final boolean shuffle;
    private final ShuffleStrategy<SourceInfo> shuffleStrategy;
    private final Mode defaultMode;

    public DefaultMultiplePlaybackFactory(PlaybackFactory<SourceInfo, Mode> playbackFactory,
                                          SourceInfoDetermineStrategy<SourceInfo> nextSourceInfoDetermineStrategy,
                                          SourceInfoDetermineStrategy<SourceInfo> previousSourceInfoDetermineStrategy,
                                          SourceInfoDetermineStrategy<SourceInfo> onCompleteSourceInfoDetermineStrategy,
                                          MultiplePlaybackErrorStrategy<SourceInfo, Mode> multiplePlaybackErrorStrategy,
                                          boolean repeatSingle,
                                          boolean shuffle,
                                          ShuffleStrategy<SourceInfo> shuffleStrategy,
                                          Mode defaultMode) {
        this.playbackFactory = playbackFactory;
        this.nextSourceInfoDetermineStrategy = nextSourceInfoDetermineStrategy;
        this.previousSourceInfoDetermineStrategy = previousSourceInfoDetermineStrategy;
        this.onCompleteSourceInfoDetermineStrategy = onCompleteSourceInfoDetermineStrategy;
        this.multiplePlaybackErrorStrategy = multiplePlaybackErrorStrategy;
        this.repeatSingle = repeatSingle;
        this.shuffle = shuffle;
        this.shuffleStrategy = shuffleStrategy;
        this.defaultMode = defaultMode;
    }

    @Override
    public MultiplePlayback<SourceInfo, Mode> create(Context context) {
        // The Context is the only argument that changes from one call to the next. The argument
        // order must match DefaultMultiplePlayback's constructor. The three strategies have the
        // same type, and so do the two booleans, so swapping any two of them would still compile
        // but would pass each value into the wrong place.
        return new DefaultMultiplePlayback<>(context, playbackFactory, nextSourceInfoDetermineStrategy,
                previousSourceInfoDetermineStrategy, onCompleteSourceInfoDetermineStrategy, multiplePlaybackErrorStrategy,
                repeatSingle, shuffle, shuffleStrategy, defaultMode);
    }
}
