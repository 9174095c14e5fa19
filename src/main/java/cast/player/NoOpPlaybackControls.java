/*
 * Playback controls that accept every command and do nothing, reporting position and duration as
 * 0.
 */
package cast.player;

import app.cast2.MediaItem2;

public class NoOpPlaybackControls implements CastPlayer.PlaybackControls {
    public NoOpPlaybackControls() {
    }

    @Override
    public void load(MediaItem2 item, boolean autoPlay) {
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    @Override
    public void pause() {
    }

    @Override
    public void play() {
    }

    /**
     * Release has no effect, so the object goes on accepting and ignoring commands afterwards.
     */
    @Override
    public void release() {
    }

    @Override
    public void seekTo(int positionSec) {
    }

    @Override
    public void stop() {
    }

    @Override
    public long getDuration() {
        return 0L;
    }
}
