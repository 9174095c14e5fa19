/*
 * Forwards each PermissionResult call to a delegate, but defers play while the delegate's state is
 * NavigationItem.NONE, and answers init by reporting state to its own listener. At most one
 * delayed retry is pending at a time; play replaces it and release cancels it.
 */
package app.playback5;

import android.os.Handler;
import player.PermissionResult;
import player.NavigationItem;
import player.Pair2;
import player.ToolIcons;
import player.VideoViewHolder;
import playerlistener.PlaybackListeners;

public class DelayedPlaybackController implements PermissionResult {

    private final PermissionResult delegate;

    private final int delayMillis;

    /**
     * The no-argument Handler uses the constructing thread's Looper, so the delayed retry runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    private ToolIcons playbackListener = PlaybackListeners.noOp();

    public DelayedPlaybackController(final PermissionResult delegate, final int delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public void doNotRepeat() {
        delegate.doNotRepeat();
    }

    @Override
    public Pair2 getPlaybackState() {
        return delegate.getPlaybackState();
    }

    @Override
    public void init() {
        // Unlike the other methods, this does not reach delegate.init; the delegate's state goes
        // to the locally held listener instead.
        playbackListener.a(getPlaybackState());
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void play() {
        if (getPlaybackState().a == NavigationItem.NONE) {
            // Not initialized yet: retry once after the delay
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked after delayMillis; if the state has left NONE in the meantime,
                    // nothing runs.
                    if (getPlaybackState().a == NavigationItem.NONE) {
                        delegate.init();
                        delegate.play();
                    }
                }
            }, delayMillis);
        } else {
            delegate.play();
        }
    }

    @Override
    public void release() {
        // Cancelling first stops a pending retry from calling init and play after release.
        handler.removeCallbacksAndMessages(null);
        delegate.release();
    }

    @Override
    public void repeat() {
        delegate.repeat();
    }

    @Override
    public void seekTo(int pos) {
        delegate.seekTo(pos);
    }

    @Override
    public void setPlaybackListener(final ToolIcons playbackListener) {
        // Null becomes the no-op locally, so init never calls a null listener, but the delegate
        // still receives the raw argument.
        this.playbackListener = (playbackListener != null) ? playbackListener : PlaybackListeners.noOp();
        delegate.setPlaybackListener(playbackListener);
    }

    @Override
    public void simulateError() {
        delegate.simulateError();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public void videoViewSetter(VideoViewHolder videoView) {
        delegate.videoViewSetter(videoView);
    }

}
