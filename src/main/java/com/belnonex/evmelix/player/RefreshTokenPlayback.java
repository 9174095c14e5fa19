/*
 * Wraps a playback so that a source error triggers one OAuth token refresh followed by play()
 * again. It installs its own listener on the wrapped playback, which intercepts errors and
 * forwards updates to the caller's listener. Errors that are not SourceException, a
 * SourceException with error code 416, and any error after the single retry pass straight on
 * without a refresh. A failed refresh is reported to the caller's listener.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellalin.zuzik.player.exception.SourceException;
import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.null_object.NullPlaybackListener;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RefreshTokenPlayback<SourceInfo> implements Playback<SourceInfo> {
    @NonNull
    private final Playback<SourceInfo> playback;
    @NonNull
    private final OAuthRefreshTokenManager tokenManager;
    /**
     * The caller's listener; the wrapped playback never holds it directly, only the intercepting
     * listener.
     */
    @NonNull
    private PlaybackListener<SourceInfo> playbackListener;
    @NonNull
    private final PlaybackListener<SourceInfo> refreshTokenPlaybackListener = new PlaybackListener<SourceInfo>() {
        // Zero means a retry is allowed. It is never reset, so the source is retried once for the
        // life of this listener and a source that fails again reaches the listener.
        private int unAuthorizedErrorsCount = 0;

        @Override
        public void onUpdate(@NonNull PlaybackState<SourceInfo> playbackState) {
            playbackListener.onUpdate(playbackState);
        }

        @Override
        public void onError(@NonNull Throwable error) {
            if (error instanceof SourceException && unAuthorizedErrorsCount == 0 && !isBrokenSourceException(error)) {
                ++unAuthorizedErrorsCount;
                // The count rises before subscribing, so a second source error that arrives while
                // the refresh is still running goes straight to the listener. Results are observed
                // on the main thread, so play() and the error callback run there.
                tokenManager.refreshToken()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() { //NOSONAR
                    @Override
                    public void accept(Object ignore) throws Exception {
                        // play() goes through this decorator to the inner playback; a new
                        // source error after the refresh goes on to the listener.
                        play();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable caughtError) throws Exception {
                        playbackListener.onError(caughtError);
                    }
                });
            } else {
                playbackListener.onError(error);
            }
        }
    };


    public RefreshTokenPlayback(@NonNull Playback<SourceInfo> playback, @NonNull OAuthRefreshTokenManager tokenManager) {
        this.playback = playback;
        this.tokenManager = tokenManager;
        playbackListener = NullPlaybackListener.getInstance();
    }

    @NonNull
    @Override
    public PlaybackState<SourceInfo> getPlaybackState() {
        return playback.getPlaybackState();
    }

    @Override
    public void setPlaybackListener(@Nullable PlaybackListener<SourceInfo> playbackListener) {
        this.playbackListener = (playbackListener == null) ? NullPlaybackListener.<SourceInfo>getInstance() : playbackListener;
        // The inner playback always gets the intercepting listener, even when the caller passes
        // null. Calling this again only changes where results go and does not reset the retry
        // count.
        playback.setPlaybackListener(refreshTokenPlaybackListener);
    }

    @Override
    public void init() {
        playback.init();
    }

    @Override
    public void release() {
        playback.release();
    }

    @Override
    public void play() {
        playback.play();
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

    /**
     * A SourceException with error code 416 skips the token refresh and goes straight to the
     * listener.
     */
    private boolean isBrokenSourceException(Throwable exception) {
        return exception instanceof SourceException && ((SourceException)exception).errorCode == 416;
    }
}
