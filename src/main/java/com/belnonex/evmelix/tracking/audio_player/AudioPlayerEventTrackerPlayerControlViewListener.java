/*
 * Adapts player control callbacks to the audio player tracker. Play and pause clicks become PLAY
 * and PAUSE detail events; every other control callback, such as seeking, skipping, shuffle or
 * repeat, is accepted and ignored.
 */
package com.belnonex.evmelix.tracking.audio_player;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.views.player.view.PlayerControlViewListener;

public class AudioPlayerEventTrackerPlayerControlViewListener implements PlayerControlViewListener {

    private final AudioPlayerEventTracker eventTracker;

    public AudioPlayerEventTrackerPlayerControlViewListener(AudioPlayerEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public void onPlayClicked() {
        eventTracker.trackDetailEvent(new TrackingEvent.PLAY());
    }

    @Override
    public void onPauseClicked() {
        eventTracker.trackDetailEvent(new TrackingEvent.PAUSE());
    }

    /**
     * Left empty, so seeking by the user is not tracked; the same holds for the remaining
     * callbacks below.
     */
    @Override
    public void onProgressChangedByUser(int i) {
    }

    @Override
    public void onProgressStopTrackingTouch() {
    }

    @Override
    public void onPreviousClicked() {
    }

    @Override
    public void onNextClicked() {
    }

    @Override
    public void onShuffleClicked() {
    }

    @Override
    public void onDoNotShuffleClicked() {
    }

    @Override
    public void onRepeatClicked() {
    }

    @Override
    public void onDoNotRepeatClicked() {
    }
}
