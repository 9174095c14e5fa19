/*
 * Player used when casting is unavailable: it accepts every call, changes nothing and reports that
 * no devices exist.
 */
package cast.player;

import app.cast2.MediaItem2.MediaType2;
import app.image5.ImageCollapser;
import app.image5.ZeroSizeImageCollapser;
import app.result.Result;

public class NoOpCastPlayer implements CastPlayer {
    public NoOpCastPlayer() {
    }

    @Override
    public PlayerState getState() {
        // Builds a fresh snapshot per call with NO_DEVICES_AVAILABLE and empty results, so
        // isAvailable, hasDevice, isPlaying and isIdle are all false.
        return new PlayerState(Result.empty(), Result.empty(), ConnectionState.NO_DEVICES_AVAILABLE, MediaType2.NONE, false);
    }

    @Override
    public String getDeviceName() {
        return "";
    }

    @Override
    public void attach(PlaybackControls controls, ReleaseCallback onReleaseCallback) {
    }

    @Override
    public void addStatusListener(StatusListener statusListener) {
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void addStateListener(StateListener stateListener) {
    }

    @Override
    public ImageCollapser createRemoteView() {
        return new ZeroSizeImageCollapser();
    }

    @Override
    public void removeStateListener(StateListener stateListener) {
    }

    @Override
    public void removeStatusListener(StatusListener statusListener) {
    }

    @Override
    public void removeSessionListener(MediaListener listener) {
    }

    @Override
    public PlaybackControls openPlayback(ReleaseCallback onReleaseCallback) {
        // Each call hands out new controls that ignore commands; no owner is tracked, so no
        // ReleaseCallback is ever called.
        return new NoOpPlaybackControls();
    }

    @Override
    public void addSessionListener(MediaListener sessionListener) {
    }

    @Override
    public void onCreate() {
    }
}
