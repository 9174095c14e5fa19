/*
 * Carries the state a multiple playback reports. To change a state, take builder() from an
 * existing one, set only the fields that differ and call build. The constructor keeps the lists it
 * is given, but build copies both lists into new ArrayLists, so a state built that way does not
 * share its lists with the state it came from.
 */
package com.sellalin.zuzik.multipleplayer.interfaces;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a playback over a list of sources: the sources as given and in play order, the state of
 * the current playback if any, the repeat and shuffle flags and the mode.
 */
public class MultiplePlaybackState<SourceInfo, Mode> {

    public final List<SourceInfo> originalSourceInfos;
    public final List<SourceInfo> currentSourceInfos;
    /**
     * Kept private behind getCurrentPlaybackState, unlike the other fields; an empty Optional
     * stands for having no current playback.
     */
    private final Optional<PlaybackState<SourceInfo>> currentPlaybackState;
    public final boolean repeatSingle;
    public final boolean shuffle;
    public final Mode mode;

    public MultiplePlaybackState(List<SourceInfo> originalSourceInfos,
                                 List<SourceInfo> currentSourceInfos,
                                 Optional<PlaybackState<SourceInfo>> currentPlaybackState,
                                 boolean repeatSingle,
                                 boolean shuffle,
                                 Mode mode) {
        this.originalSourceInfos = originalSourceInfos;
        this.currentSourceInfos = currentSourceInfos;
        this.currentPlaybackState = currentPlaybackState;
        this.repeatSingle = repeatSingle;
        this.shuffle = shuffle;
        this.mode = mode;
    }

    public Optional<PlaybackState<SourceInfo>> getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    /**
     * A copy with its own source lists.
     */
    public MultiplePlaybackState<SourceInfo, Mode> copy() {
        // The lists are new copies, but currentPlaybackState and mode are the same objects as in
        // this state.
        return builder().build();
    }

    public Builder<SourceInfo, Mode> builder() {
        // Builder's constructor is package-private, so code outside the package starts a builder
        // here, from an existing state, and every field starts with this state's value.
        return new Builder<>(this);
    }

    public static class Builder<SourceInfo, Mode> {
        private List<SourceInfo> originalSourceInfos;
        private List<SourceInfo> currentSourceInfos;
        private Optional<PlaybackState<SourceInfo>> currentPlaybackState;
        private boolean repeatSingle;
        private boolean shuffle;
        private Mode mode;

        /**
         * Copies references only; the lists are copied later, in build.
         */
        Builder(MultiplePlaybackState<SourceInfo, Mode> state) {
            this.originalSourceInfos = state.originalSourceInfos;
            this.currentSourceInfos = state.currentSourceInfos;
            this.currentPlaybackState = state.currentPlaybackState;
            this.repeatSingle = state.repeatSingle;
            this.shuffle = state.shuffle;
            this.mode = state.mode;
        }

        public Builder<SourceInfo, Mode> originalSourceInfos(List<SourceInfo> originalSourceInfos) {
            this.originalSourceInfos = originalSourceInfos;
            return this;
        }

        public Builder<SourceInfo, Mode> currentSourceInfos(List<SourceInfo> currentSourceInfos) {
            this.currentSourceInfos = currentSourceInfos;
            return this;
        }

        public Builder<SourceInfo, Mode> currentPlaybackState(Optional<PlaybackState<SourceInfo>> currentPlaybackState) {
            this.currentPlaybackState = currentPlaybackState;
            return this;
        }

        public Builder<SourceInfo, Mode> repeatSingle(boolean repeatSingle) {
            this.repeatSingle = repeatSingle;
            return this;
        }

        public Builder<SourceInfo, Mode> shuffle(boolean shuffle) {
            this.shuffle = shuffle;
            return this;
        }

        public Builder<SourceInfo, Mode> mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public MultiplePlaybackState<SourceInfo, Mode> build() {
            // new ArrayList throws NullPointerException if either list is null. For example,
            // state.builder().shuffle(true).build() gives a state with the same sources and mode
            // and shuffle set, with its own list copies that can change without touching state.
            return new MultiplePlaybackState<>(new ArrayList<>(originalSourceInfos),
                    new ArrayList<>(currentSourceInfos), currentPlaybackState, repeatSingle, shuffle, mode);
        }
    }
}
