/*
 * Answers playback questions about one PlaybackState by looking up its state field in fixed lists.
 * The lists overlap: PAUSED and COMPLETED count as both stopped and active, IDLE is stopped but
 * not active, and PLAYING is playing and active.
 */
package app.playback4;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

public class PlaybackStateChecker {
    private static final List STOPPED_STATES = Arrays.asList(State.IDLE, State.PAUSED, State.COMPLETED);
    private static final List PLAYING_STATES = Collections.singletonList(State.PLAYING);
    private static final List ACTIVE_STATES = Arrays.asList(State.PLAYING, State.PAUSED, State.COMPLETED);

    private final PlaybackState state;

    public PlaybackStateChecker(PlaybackState state) {
        this.state = state;
    }

    public boolean isPlaying() {
        // The field is read on each call, so the answer follows later changes to the wrapped
        // PlaybackState.
        return PLAYING_STATES.contains(state.state);
    }

    public boolean isStopped() {
        return STOPPED_STATES.contains(state.state);
    }

    public boolean isActive() {
        return ACTIVE_STATES.contains(state.state);
    }
}
