/*
 * Ties a SurfaceView's surface lifecycle to a VideoPresenter and a PlayerView. A holder callback,
 * registered in onCreate and removed in onDestroy, switches the state between idle and attached
 * and tells the presenter. onBind then hands the surface holder to the view only while attached.
 * onAppear, onDisappear, onCreate and onDestroy forward to the presenter.
 */
package videoplayback;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.player.PlayerLifecycle;
import app.player.VideoPresenter;
import app.player.view.PlayerView;

public class SurfaceVideoPresenter implements PlayerLifecycle {
    private final VideoPresenter presenter;
    private final SurfaceHolder surfaceHolder;
    private final SurfaceHolder.Callback callback;
    /**
     * Starts idle, so a bind before the surface exists leaves the view without a surface.
     */
    private PlaybackState state;

    public SurfaceVideoPresenter(SurfaceView surfaceView, VideoPresenter presenter) {
        this.state = new IdleState();
        this.callback = new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceCreated(SurfaceHolder holder) {
                // The state changes before the presenter is told, so any bind the presenter makes
                // from onSurfaceCreated already sees the attached state.
                state = new AttachedState();
                presenter.onSurfaceCreated();
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                state = new IdleState();
                presenter.onSurfaceDestroyed();
            }
        };
        this.surfaceHolder = surfaceView.getHolder();
        this.presenter = presenter;
    }

    private interface PlaybackState {
        void onBind(PlayerView videoView, Object playerInstance);

        void onStart();

        void onStop();
    }

    private class AttachedState implements PlaybackState {
        public void onBind(PlayerView videoView, Object playerInstance) {
            videoView.setVideoView(surfaceHolder);
        }

        public void onStart() {
        }

        public void onStop() {
        }
    }

    private class IdleState implements PlaybackState {
        public void onBind(PlayerView videoView, Object playerInstance) {
        }

        public void onStart() {
        }

        public void onStop() {
        }
    }

    @Override
    public void onStart() {
        this.state.onStart();
    }

    @Override
    public void onBind(PlayerView videoView, Object playerInstance) {
        this.state.onBind(videoView, playerInstance);
    }

    @Override
    public void onStop() {
        this.state.onStop();
    }

    @Override
    public void onUnbind(PlayerView videoView) {
        // Clears the view's surface in either state, because this call bypasses the state object.
        videoView.setVideoView(null);
    }

    public void onAppear() {
        this.presenter.onAppear();
    }

    public void onCreate() {
        // Until this runs, surface events go unobserved and the state stays idle.
        this.surfaceHolder.addCallback(this.callback);
        this.presenter.onCreate();
    }

    public void onDestroy() {
        this.surfaceHolder.removeCallback(this.callback);
        this.presenter.onDestroy();
    }

    public void onDisappear() {
        this.presenter.onDisappear();
    }
}
