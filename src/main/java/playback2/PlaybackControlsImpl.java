/*
 * Applies restart and stop commands to a Playback player, based on the current playback state read
 * from a MultiplePlayer.Model. Both commands resolve that state first and do nothing when it is
 * absent.
 */
package playback2;

import com.annimon.stream.Optional;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;

public class PlaybackControlsImpl implements PlaybackControls {

    private final MultiplePlayer.Model stateHolder;
    private final Playback player;

    public PlaybackControlsImpl(MultiplePlayer.Model stateHolder, Playback player) {
        this.stateHolder = stateHolder;
        this.player = player;
    }

    /**
     * Unwraps two nested Optionals, first the model's multi-player state and then its current
     * playback state. It returns null if either is empty, which callers treat as a no-op.
     */
    private PlaybackState getCurrentStatus() {
        Optional possibleState = stateHolder.getState();
        if (possibleState.isPresent()) {
            Optional possibleStatus = ((MultiplePlaybackState) possibleState.get()).getCurrentPlaybackState();
            if (possibleStatus.isPresent()) {
                return (PlaybackState) possibleStatus.get();
            }
        }
        return null;
    }

    @Override
    public void restart() {
        PlaybackState currentStatus = getCurrentStatus();
        if (currentStatus == null) return;

        // A paused or playing track is rewound by seeking to position 0; any other state stops the
        // player instead.
        if (currentStatus.state == State.PAUSED || currentStatus.state == State.PLAYING) {
            player.seekTo(0);
        } else {
            player.stop();
        }
    }

    @Override
    public void stop() {
        PlaybackState currentStatus = getCurrentStatus();
        if (currentStatus == null) return;

        player.stop();
        if (currentStatus.state != State.PAUSED && currentStatus.state != State.PLAYING) {
            player.stop();
        }
    }
}
