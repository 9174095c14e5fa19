/*
 * Wraps a playback so that starting it while the network is unavailable reports
 * NoInternetConnectionException to the listener and pauses instead of playing. Every other call
 * passes straight to the wrapped playback. Availability is asked again at each init and play call
 * rather than stored.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;

public class InternetCheckPlayback<SourceInfo> implements Playback<SourceInfo> {
    @NonNull
    private final Playback<SourceInfo> playback;
    @NonNull
    @Network
    private final Availability networkAvailability;
    /**
     * Used only to report this class's own connectivity errors; a null argument is replaced by the
     * shared null listener, so onError can be called without a check.
     */
    @NonNull
    private PlaybackListener<SourceInfo> playbackListener;

    public InternetCheckPlayback(@NonNull Playback<SourceInfo> playback, @NonNull @Network Availability networkAvailability) {
        this.playback = playback;
        this.networkAvailability = networkAvailability;
        playbackListener = NullPlaybackListener.getInstance();
    }

    @NonNull
    @Override
    public PlaybackState<SourceInfo> getPlaybackState() {
        return playback.getPlaybackState();
    }

    @Override
    public void setPlaybackListener(@Nullable PlaybackListener<SourceInfo> playbackListener) {
        this.playbackListener = playbackListener != null ? playbackListener : NullPlaybackListener.getInstance();
        // The wrapped playback gets the caller's argument as passed, possibly null, not the
        // substituted null listener; its errors and updates reach that listener without passing
        // through this class.
        playback.setPlaybackListener(playbackListener);
    }

    @Override
    public void init() {
        // The inner init runs before the check, so the source is set up even when offline; the
        // error and pause come after it.
        playback.init();
        if (!networkAvailability.available()) {
            playbackListener.onError(new NoInternetConnectionException());
            // Goes through this class's pause, which simply forwards to the inner playback.
            pause();
        }
    }

    @Override
    public void release() {
        playback.release();
    }

    @Override
    public void play() {
        // When offline the inner play() is never called: the listener gets the error and the inner
        // playback is paused instead.
        if (!networkAvailability.available()) {
            playbackListener.onError(new NoInternetConnectionException());
            pause();
        } else {
            playback.play();
        }
    }

    @Override
    public void pause() {
        playback.pause();
    }

    @Override
    public void stop() {
        playback.stop();
    }

    @Override
    public void seekTo(int milliSeconds) {
        playback.seekTo(milliSeconds);
    }

    @Override
    public void repeat() {
        playback.repeat();
    }

    @Override
    public void doNotRepeat() {
        playback.doNotRepeat();
    }

    @Override
    public void simulateError() {
        playback.simulateError();
    }


    @Override
    public void videoViewSetter(@NonNull ParamAction<VideoViewSetter> videoView) {
        playback.videoViewSetter(videoView);
    }
}
