package app.permission2;

import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

/**
 * Which play buttons a playback state allows: play when not playing, pause while playing, seek
 * while playing or paused.
 */
public class ControlsState {
    private final State state;

    public ControlsState(PlaybackState<?> playbackState) {
        this.state = playbackState.state;
    }

    public boolean playEnabled() {
        return state != State.PLAYING && state != State.PREPARING;
    }

    public boolean pauseEnabled() {
        return state == State.PLAYING;
    }

    public boolean seekEnabled() {
        return state == State.PLAYING || state == State.PAUSED;
    }
}
