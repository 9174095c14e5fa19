package playback2;

import app.config.DefaultSettings;
import app.media.Pair2;
import app.media.PlaybackStatus;
import app.playback.PlaybackState;
import app.player.Notifier;
import app.player.Player;

/**
 * Applies restart and stop based on the status held by the notifier.
 */
public class PlaybackControlsImpl implements PlaybackControls {

    private final Notifier stateHolder;
    private final Player player;

    public PlaybackControlsImpl(Notifier stateHolder, Player player) {
        this.stateHolder = stateHolder;
        this.player = player;
    }

    /**
     * Returns null when there is no state or no playback info, and callers then do nothing.
     */
    private Pair2 getCurrentStatus() {
        DefaultSettings possibleState = stateHolder.getState();
        if (possibleState.isPresent()) {
            DefaultSettings possibleStatus = ((PlaybackState) possibleState.get()).getPlaybackInfo();
            if (possibleStatus.isPresent()) {
                return (Pair2) possibleStatus.get();
            }
        }
        return null;
    }

    @Override
    public void restart() {
        Pair2 currentStatus = getCurrentStatus();
        if (currentStatus == null) return;

        // A paused or playing track restarts from the beginning; in any other status restart stops
        // the player.
        if (currentStatus.status == PlaybackStatus.PAUSED || currentStatus.status == PlaybackStatus.PLAYING) {
            player.seekTo(0);
        } else {
            player.stop();
        }
    }

    @Override
    public void stop() {
        Pair2 currentStatus = getCurrentStatus();
        if (currentStatus == null) return;

        // The player is stopped whenever a status is present, whatever that status is.
        player.stop();
        if (currentStatus.status != PlaybackStatus.PAUSED && currentStatus.status != PlaybackStatus.PLAYING) {
            player.stop();
        }
    }
}
