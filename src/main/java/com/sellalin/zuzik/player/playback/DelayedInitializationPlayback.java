/*
 * Defers the wrapped playback's init until the first play, then runs that play after a fixed delay
 * on a Handler; all other calls pass straight through. While the wrapped state is NONE, the
 * wrapped playback is treated as not yet started. This wrapper's own init only reports the current
 * state to its listener.
 */
package com.sellalin.zuzik.player.playback;

import android.os.Handler;

import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;

public class DelayedInitializationPlayback<SourceInfo> implements Playback<SourceInfo> {
    private final Playback<SourceInfo> playback;
    private final Handler delayHandler;
    private final int delayInMilliseconds;
    private PlaybackListener<SourceInfo> playbackListener;

    public DelayedInitializationPlayback(Playback<SourceInfo> playback, int delayInMilliseconds) {
        // new Handler() binds to the calling thread's Looper, so the delayed start runs on the
        // thread that built this object.
        this.delayHandler = new Handler();
        this.playbackListener = NullPlaybackListener.getInstance();
        this.playback = playback;
        this.delayInMilliseconds = delayInMilliseconds;
    }

    @Override
    public PlaybackState<SourceInfo> getPlaybackState() {
        return playback.getPlaybackState();
    }

    @Override
    public void videoViewSetter(ParamAction<VideoViewSetter> setter) {
        playback.videoViewSetter(setter);
    }

    @Override
    public void setPlaybackListener(PlaybackListener<SourceInfo> listener) {
        // A null listener is replaced here with the null object, so init can always call it, but
        // the wrapped playback still receives the raw argument.
        this.playbackListener = listener != null ? listener : NullPlaybackListener.getInstance();
        playback.setPlaybackListener(listener);
    }

    @Override
    public void init() {
        playbackListener.onUpdate(getPlaybackState());
    }

    @Override
    public void release() {
        // A null token clears every pending post, so a queued delayed start cannot reach a
        // released playback.
        delayHandler.removeCallbacksAndMessages(null);
        playback.release();
    }

    @Override
    public void play() {
        if (getPlaybackState().state == State.NONE) {
            // Each play made before the delay ends restarts the timer. For example, with a 500 ms
            // delay, plays at 0 ms and 300 ms lead to one start at 800 ms.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The state is checked again because another call may have started the
                    // playback during the delay.
                    if (getPlaybackState().state == State.NONE) {
                        playback.init();
                        playback.play();
                    }
                }
            }, delayInMilliseconds);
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
    public void seekTo(int duration) {
        playback.seekTo(duration);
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
}
