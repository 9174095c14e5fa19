package app.playback4;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import player.Pair2;
import player.PlaybackState;

/**
 * PAUSED and COMPLETED count as both stopped and active, IDLE only as stopped, and PLAYING as
 * playing and active.
 */
public class PlaybackStateChecker {
    /**
     * A state in none of these lists makes all three checks return false.
     */
    private static final List STOPPED_STATES = Arrays.asList(PlaybackState.IDLE, PlaybackState.PAUSED, PlaybackState.COMPLETED);
    private static final List PLAYING_STATES = Collections.singletonList(PlaybackState.PLAYING);
    private static final List ACTIVE_STATES = Arrays.asList(PlaybackState.PLAYING, PlaybackState.PAUSED, PlaybackState.COMPLETED);

    private final Pair2 state;

    public PlaybackStateChecker(Pair2 state) {
        this.state = state;
    }

    public boolean isPlaying() {
        return PLAYING_STATES.contains(state.playbackState);
    }

    public boolean isStopped() {
        return STOPPED_STATES.contains(state.playbackState);
    }

    public boolean isActive() {
        return ACTIVE_STATES.contains(state.playbackState);
    }
}
