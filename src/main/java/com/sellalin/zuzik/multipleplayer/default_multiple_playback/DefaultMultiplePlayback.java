/*
 * Plays a list of sources one at a time by driving a single Playback created per source by a
 * factory, keeping at most one live playback in currentPlayback and the list, flags and last
 * playback state in an immutable MultiplePlaybackState that is rebuilt through its builder on each
 * change. Public commands go through the private currentPlayback helper, which runs one action on
 * the live playback or a fallback when there is none. Playbacks report back through the shared
 * playbackListener, which stores their state, tells the external listener and, on completion or on
 * errors the error strategy accepts, advances using the on-complete strategy. Moving to another
 * source releases the live playback first, then creates and inits the new one, and plays it on
 * most paths.
 */
package com.sellalin.zuzik.multipleplayer.default_multiple_playback;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayback;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackErrorStrategy;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackListener;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import core.SourceInfoDetermineStrategy;
import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayer.null_object.NullMultiplePlaybackListener;
import com.sellalin.zuzik.multipleplayer.shuffle_strategy.ShuffleStrategy;
import com.sellalin.zuzik.player.interfaces.Action;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackFactory;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.null_object.NullAction;

import java.util.ArrayList;
import java.util.List;

/**
 * SourceInfo identifies one playable entry and is compared with equals; Mode is handed to the
 * factory and compared by reference in switchToMode.
 */
public class DefaultMultiplePlayback<SourceInfo, Mode> implements MultiplePlayback<SourceInfo, Mode> {

    /**
     * Passed to the factory for every playback created.
     */
    private final Context context;

    private final PlaybackFactory<SourceInfo, Mode> playbackFactory;

    /**
     * Each strategy maps the current list plus the playing source to an optional next source; an
     * empty result makes determineAndPlaySourceInfo pause instead of switching.
     */
    private final SourceInfoDetermineStrategy<SourceInfo> nextSourceInfoDetermineStrategyFactory;
    private final SourceInfoDetermineStrategy<SourceInfo> previousSourceInfoDetermineStrategyFactory;

    /**
     * Used when a playback reports COMPLETED and when the error strategy asks to move on.
     */
    private final SourceInfoDetermineStrategy<SourceInfo> onCompleteSourceInfoDetermineStrategyFactory;

    /**
     * Consulted after each playback error to decide whether to advance to another source.
     */
    private final MultiplePlaybackErrorStrategy<SourceInfo, Mode> multiplePlaybackErrorStrategy;

    private final ShuffleStrategy<SourceInfo> shuffleStrategy;

    /**
     * Kept non-null: the constructor, the setter and release all fall back to the null-object
     * listener, so notify calls need no null checks.
     */
    private MultiplePlaybackListener<SourceInfo, Mode> multiplePlaybackListener;

    private final Mode defaultMode;

    /**
     * Replaced as a whole on each change, never edited in place, so a state already passed to
     * listeners keeps its values.
     */
    private MultiplePlaybackState<SourceInfo, Mode> multiplePlaybackState;

    /**
     * Empty while nothing is loaded; filled in setAndInitCurrentSourceInfo and cleared only in
     * releaseCurrentPlaybackAndUpdateState.
     */
    private Optional<Playback<SourceInfo>> currentPlayback;

    public DefaultMultiplePlayback(Context context,
                                   PlaybackFactory<SourceInfo, Mode> playbackFactory,
                                   SourceInfoDetermineStrategy<SourceInfo> nextSourceInfoDetermineStrategyFactory,
                                   SourceInfoDetermineStrategy<SourceInfo> previousSourceInfoDetermineStrategyFactory,
                                   SourceInfoDetermineStrategy<SourceInfo> onCompleteSourceInfoDetermineStrategyFactory,
                                   MultiplePlaybackErrorStrategy<SourceInfo, Mode> multiplePlaybackErrorStrategy,
                                   boolean repeatSingle,
                                   boolean shuffle,
                                   ShuffleStrategy<SourceInfo> shuffleStrategy,
                                   Mode defaultMode) {
        currentPlayback = Optional.empty();
        multiplePlaybackListener = NullMultiplePlaybackListener.getInstance();
        // Keeps the application context instead of the given one, so this object does not hold on
        // to an Activity or other short-lived context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.playbackFactory = playbackFactory;
        this.nextSourceInfoDetermineStrategyFactory = nextSourceInfoDetermineStrategyFactory;
        this.previousSourceInfoDetermineStrategyFactory = previousSourceInfoDetermineStrategyFactory;
        this.onCompleteSourceInfoDetermineStrategyFactory = onCompleteSourceInfoDetermineStrategyFactory;
        this.multiplePlaybackErrorStrategy = multiplePlaybackErrorStrategy;
        this.shuffleStrategy = shuffleStrategy;
        this.defaultMode = defaultMode;
        // Starts with empty original and current lists and no playback state; repeat and shuffle
        // come from the arguments.
        this.multiplePlaybackState = new MultiplePlaybackState<>(
                new ArrayList<>(),
                new ArrayList<>(),
                Optional.empty(),
                repeatSingle,
                shuffle,
                defaultMode
        );
    }

    @Override
    public MultiplePlaybackState<SourceInfo, Mode> getMultiplePlaybackState() {
        // Callers, including this class's own reads, get the result of copy() rather than the
        // field.
        return multiplePlaybackState.copy();
    }

    @Override
    public void videoViewSetter(ParamAction<VideoViewSetter> videoViewSetterHolder) {
        // With no live playback the setter is dropped, not stored, so a playback created later
        // does not receive it.
        if (currentPlayback.isPresent()) {
            currentPlayback.get().videoViewSetter(videoViewSetterHolder);
        }
    }

    @Override
    public void setMultiplePlaybackListener(MultiplePlaybackListener<SourceInfo, Mode> multiplePlaybackListener) {
        // A null argument installs the null-object listener instead of storing null.
        this.multiplePlaybackListener = multiplePlaybackListener == null ? NullMultiplePlaybackListener.getInstance()
                : multiplePlaybackListener;
    }

    @Override
    public void release() {
        // Releasing first also clears currentPlaybackState, so the notifications below report
        // empty lists with no playback.
        releaseCurrentPlaybackAndUpdateState();
        this.multiplePlaybackState = new MultiplePlaybackState<>(
                new ArrayList<>(),
                new ArrayList<>(),
                Optional.empty(),
                false,
                false,
                defaultMode
        );
        // The old listener still gets these final updates because it is replaced only after them.
        notifySourceInfosChanged();
        notifyStateChanged();
        multiplePlaybackListener = NullMultiplePlaybackListener.getInstance();
    }

    @Override
    public void play() {
        // Resumes the live playback; with none, starts the first entry of currentSourceInfos,
        // which is in shuffled order when shuffle is on, and does nothing for an empty list.
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.play();
                    }
                },
                new Action() {
                    @Override
                    public void execute() {
                        if (!getMultiplePlaybackState().currentSourceInfos.isEmpty()) {
                            SourceInfo sourceInfo = getMultiplePlaybackState().currentSourceInfos.get(0);
                            setAndInitAndPlayCurrentSourceInfo(sourceInfo);
                        }
                    }
                }
        );
    }

    @Override
    public void pause() {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.pause();
                    }
                }
        );
    }

    @Override
    public void stop() {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.stop();
                    }
                }
        );
    }

    @Override
    public void seekTo(int positionInMilliseconds) {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.seekTo(positionInMilliseconds);
                    }
                }
        );
    }

    @Override
    public void repeatSingle() {
        // The flag is stored first so later playbacks from createPlayback pick it up; with a live
        // playback no update is sent here, only when none exists.
        this.multiplePlaybackState = this.multiplePlaybackState.builder().repeatSingle(true).build();
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.repeat();
                    }
                },
                new Action() {
                    @Override
                    public void execute() {
                        notifyStateChanged();
                    }
                }
        );
    }

    @Override
    public void doNotRepeatSingle() {
        // Mirrors repeatSingle: the flag is cleared for future playbacks and the live one is told
        // not to repeat.
        this.multiplePlaybackState = this.multiplePlaybackState.builder().repeatSingle(false).build();
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.doNotRepeat();
                    }
                },
                new Action() {
                    @Override
                    public void execute() {
                        notifyStateChanged();
                    }
                }
        );
    }

    @Override
    public void shuffle() {
        // Always shuffles originalSourceInfos, not the current order, so each call can give a new
        // order; the live playback keeps running. Example: original [A, B, C] and a strategy
        // returning [C, A, B] make a later play() with no playback start C.
        this.multiplePlaybackState = this.multiplePlaybackState.builder()
                .currentSourceInfos(this.shuffleStrategy.shuffle(this.multiplePlaybackState.originalSourceInfos))
                .shuffle(true)
                .build();
        notifySourceInfosChanged();
        notifyStateChanged();
    }

    @Override
    public void doNotShuffle() {
        // Restores the original order without touching the live playback.
        this.multiplePlaybackState = this.multiplePlaybackState.builder()
                .currentSourceInfos(this.multiplePlaybackState.originalSourceInfos)
                .shuffle(false)
                .build();
        notifySourceInfosChanged();
        notifyStateChanged();
    }

    @Override
    public void simulateError() {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.simulateError();
                    }
                }
        );
    }

    @Override
    public void switchToMode(final Mode mode) {
        // Uses != on Mode, so an equal but distinct object counts as a change and restarts the
        // source.
        if (multiplePlaybackState.mode != mode) {
            multiplePlaybackState = multiplePlaybackState.builder().mode(mode).build();
            // With a live playback the same source is released and rebuilt under the new mode and
            // then played, even if it had been paused; with none, only listeners hear of the new
            // mode.
            currentPlayback(
                    new ParamAction<Playback<SourceInfo>>() {
                        @Override
                        public void execute(Playback<SourceInfo> playback) {
                            releaseCurrentPlaybackAndUpdateState();
                            setAndInitAndPlayCurrentSourceInfo(playback.getPlaybackState().sourceInfo);
                        }
                    },
                    new Action() {
                        @Override
                        public void execute() {
                            notifyStateChanged();
                        }
                    }
            );
        }
    }

    @Override
    public void setSourceInfos(final List<SourceInfo> sourceInfos,
                               final SourceInfoReleaseStrategy<SourceInfo> releaseStrategy) {
        // With a live playback the release strategy decides whether the playing source may stay;
        // with none, the list is stored and its first entry inited without playing.
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        // True means drop the playback and init the first entry of the new list,
                        // paused.
                        if (releaseStrategy.releaseCurrentPlayback(sourceInfos, playback.getPlaybackState().sourceInfo)) {
                            releaseCurrentPlaybackAndUpdateState();
                            saveSourceInfosAndInitFirst(sourceInfos);
                        } else {
                            // Keeps the live playback and only swaps the lists, reshuffling the
                            // new list when shuffle is on.
                            multiplePlaybackState = multiplePlaybackState.builder()
                                    .originalSourceInfos(sourceInfos)
                                    .currentSourceInfos(multiplePlaybackState.shuffle
                                            ? shuffleStrategy.shuffle(sourceInfos)
                                            : sourceInfos)
                                    .build();
                            notifySourceInfosChanged();
                            notifyStateChanged();
                        }
                    }
                },
                new Action() {
                    @Override
                    public void execute() {
                        saveSourceInfosAndInitFirst(sourceInfos);
                    }
                }
        );
    }

    @Override
    public void playSourceInfo(SourceInfo sourceInfo) {
        // Ignores a request for the source already current (by equals) or one absent from
        // currentSourceInfos; only otherwise is the live playback released and the new source
        // started.
        if (getMultiplePlaybackState().getCurrentPlaybackState().mapToBoolean(state -> state.sourceInfo.equals(sourceInfo)).orElse(false)) {
            Log.w(this.getClass().getSimpleName(), "Attempt to play already played player source");
        } else if (!getMultiplePlaybackState().currentSourceInfos.contains(sourceInfo)) {
            Log.w(this.getClass().getSimpleName(), "Attempt to play not existed player source");
        } else {
            releaseCurrentPlaybackAndUpdateState();
            setAndInitAndPlayCurrentSourceInfo(sourceInfo);
        }
    }

    @Override
    public void playNextSourceInfo() {
        // Next and previous differ only in the strategy given to determineAndPlaySourceInfo.
        determineAndPlaySourceInfo(nextSourceInfoDetermineStrategyFactory);
    }

    @Override
    public void playPreviousSourceInfo() {
        determineAndPlaySourceInfo(previousSourceInfoDetermineStrategyFactory);
    }

    private boolean shouldSwitchToNewSourceInfo(PlaybackState<SourceInfo> playbackState) {
        // Only COMPLETED triggers auto-advance; other states just update listeners.
        return playbackState.state == State.COMPLETED;
    }

    private void switchToNewSourceInfo() {
        determineAndPlaySourceInfo(onCompleteSourceInfoDetermineStrategyFactory);
    }

    /**
     * Creates and inits without playing; saveSourceInfosAndInitFirst uses this to leave a new list
     * prepared but paused.
     */
    private void setAndInitCurrentSourceInfo(SourceInfo sourceInfo) {
        this.currentPlayback = Optional.of(createPlayback(sourceInfo));
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.init();
                    }
                }
        );
    }

    private void setAndInitAndPlayCurrentSourceInfo(SourceInfo sourceInfo) {
        // Play must follow init, which setAndInitCurrentSourceInfo performs on the new playback.
        setAndInitCurrentSourceInfo(sourceInfo);
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.play();
                    }
                }
        );
    }

    /**
     * The live playback is released before the reference is dropped, and currentPlaybackState is
     * cleared so state no longer reports the released playback.
     */
    private void releaseCurrentPlaybackAndUpdateState() {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        playback.release();
                        currentPlayback = Optional.empty();
                        multiplePlaybackState = multiplePlaybackState.builder().currentPlaybackState(Optional.empty()).build();
                    }
                }
        );
    }

    private void currentPlayback(ParamAction<Playback<SourceInfo>> action) {
        // Shorthand for commands that should do nothing when no playback exists.
        currentPlayback(action, NullAction.INSTANCE);
    }

    private void currentPlayback(ParamAction<Playback<SourceInfo>> playbackAction, Action noPlaybackAction) {
        if (currentPlayback.isPresent()) {
            playbackAction.execute(currentPlayback.get());
        } else {
            noPlaybackAction.execute();
        }
    }

    private void notifyStateChanged() {
        // Sends the field, not a copy.
        multiplePlaybackListener.onUpdate(multiplePlaybackState);
    }

    private void notifySourceInfosChanged() {
        // Sends both lists so listeners see the original order and the order in use.
        multiplePlaybackListener.onSourceInfosChanged(multiplePlaybackState.originalSourceInfos, multiplePlaybackState.currentSourceInfos);
    }

    /**
     * One instance is attached to every playback createPlayback makes, so all playback events pass
     * through here.
     */
    private final PlaybackListener<SourceInfo> playbackListener = new PlaybackListener<SourceInfo>() {
        @Override
        public void onUpdate(PlaybackState<SourceInfo> playbackState) {
            // The state is stored and sent before advancing, so listeners see COMPLETED for the
            // old source before updates for the next one.
            multiplePlaybackState = multiplePlaybackState.builder().currentPlaybackState(Optional.of(playbackState)).build();
            notifyStateChanged();
            if (shouldSwitchToNewSourceInfo(playbackState)) {
                switchToNewSourceInfo();
            }
        }

        @Override
        public void onError(Throwable error) {
            // The error carries no state, so the state is read back from the live playback; with
            // none it becomes empty.
            multiplePlaybackState = multiplePlaybackState.builder()
                    .currentPlaybackState(currentPlayback.map(
                            new Function<Playback<SourceInfo>, PlaybackState<SourceInfo>>() {
                                @Override
                                public PlaybackState<SourceInfo> apply(Playback<SourceInfo> playback) {
                                    return playback.getPlaybackState();
                                }
                            }
                    )).build();
            multiplePlaybackListener.onError(error);
            // The external listener has already been told of the error before the strategy may
            // switch sources.
            if (multiplePlaybackErrorStrategy.switchToNextSource(error, multiplePlaybackState)) {
                switchToNewSourceInfo();
            }
        }
    };

    private Playback<SourceInfo> createPlayback(SourceInfo sourceInfo) {
        // The factory receives the repeat flag and current mode, and repeat is also set explicitly
        // below.
        final Playback<SourceInfo> playback = playbackFactory.create(context, multiplePlaybackState.repeatSingle, multiplePlaybackState.mode, sourceInfo);
        // The listener is attached before init so updates from init are captured.
        playback.setPlaybackListener(playbackListener);
        if (getMultiplePlaybackState().repeatSingle) {
            playback.repeat();
        } else {
            playback.doNotRepeat();
        }
        return playback;
    }

    /**
     * The new list is shuffled when shuffle is on, so its first entry may not be the first given.
     */
    private void saveSourceInfosAndInitFirst(List<SourceInfo> sourceInfos) {
        multiplePlaybackState = multiplePlaybackState.builder()
                .originalSourceInfos(sourceInfos)
                .currentSourceInfos(
                        multiplePlaybackState.shuffle ? shuffleStrategy.shuffle(sourceInfos) : sourceInfos
                )
                .build();

        notifySourceInfosChanged();

        // A non-empty list inits its first entry, whose own updates reach listeners; an empty list
        // creates no playback, so the state is sent directly.
        if (!getMultiplePlaybackState().currentSourceInfos.isEmpty()) {
            SourceInfo sourceInfo = getMultiplePlaybackState().currentSourceInfos.get(0);
            setAndInitCurrentSourceInfo(sourceInfo);
        } else {
            notifyStateChanged();
        }
    }

    /**
     * With a live playback the strategy chooses relative to the playing source and an empty choice
     * pauses it; with none, the first entry of the list is started, as in play().
     */
    private void determineAndPlaySourceInfo(final SourceInfoDetermineStrategy<SourceInfo> strategy) {
        currentPlayback(
                new ParamAction<Playback<SourceInfo>>() {
                    @Override
                    public void execute(Playback<SourceInfo> playback) {
                        Optional<SourceInfo> optionalNext
                                = strategy.determine(getMultiplePlaybackState().currentSourceInfos, playback.getPlaybackState().sourceInfo);
                        if (optionalNext.isPresent()) {
                            releaseCurrentPlaybackAndUpdateState();
                            setAndInitAndPlayCurrentSourceInfo(optionalNext.get());
                        } else {
                            // Playback stays on the current source, paused, when no next source
                            // exists, for example at the end of a list under a non-wrapping
                            // strategy.
                            Log.w(DefaultMultiplePlayback.this.getClass().getSimpleName(), "Source info is not determined");
                            pause();
                        }

                    }
                },
                new Action() {
                    @Override
                    public void execute() {
                        if (!getMultiplePlaybackState().currentSourceInfos.isEmpty()) {
                            SourceInfo sourceInfo = getMultiplePlaybackState().currentSourceInfos.get(0);
                            setAndInitAndPlayCurrentSourceInfo(sourceInfo);
                        } else {
                            // An empty list leaves nothing to start, so only a warning is logged.
                            Log.w(DefaultMultiplePlayback.this.getClass().getSimpleName(), "There are no source infos to play");
                        }
                    }
                }
        );
    }
}
