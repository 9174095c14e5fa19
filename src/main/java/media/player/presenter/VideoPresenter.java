package media.player.presenter;

import playback.PlaybackState;

import contract.Notifier;
import contract.VideoContract;
import contract.VideoOverlayView;

import stub.VideoOverlays;

import domain.VideoSurface;
import domain.VideoViewCallback;

import java.util.List;

/**
 * Attaches the video surface to the overlay only while this presenter's item is current and the
 * screen is visible, and detaches it otherwise.
 */
public class VideoPresenter implements VideoContract {

    private final Notifier model;
    private final Object itemId;
    private VideoOverlayView overlayView = VideoOverlays.empty();
    /**
     * Set only between onAppear and onDisappear, and decides between attaching and detaching the
     * video.
     */
    private boolean visible;
    private final Notifier.Listener listener = new Notifier.Listener() {
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onStateChanged(PlaybackState state) {
            refresh();
        }

        @Override
        public void onItemsChanged(List items, List notPlayable) {

        }
    };

    public VideoPresenter(Notifier model, Object itemId) {
        this.model = model;
        this.itemId = itemId;
    }

    private boolean isCurrentItem() {
        // Each getState call returns a fresh snapshot, so the current item is compared against the
        // latest state.
        if(model.getState().h()) {
            PlaybackState state = model.getState().e();
            if(state.currentItem().h()) {
                return itemId.equals(state.currentItem().e().id);
            }
        }

        return false;
    }

    private void refresh() {
        boolean isCurrent = isCurrentItem();

        if(isCurrent) {
            if(visible) {
                overlayView.show();
                // The callback casts the value it receives to VideoSurface, so the model must pass
                // that type or the cast throws.
                model.videoViewSetter(new VideoViewCallback() {
                    @Override
                    public void accept(Object value) {
                        handle((VideoSurface) value);
                    }

                    public void handle(VideoSurface value) {
                        overlayView.attachVideo(value, itemId);
                    }
                });
            } else {
                overlayView.hide();
                // While the item is still current but hidden, the surface is detached, so it is
                // not left bound to an invisible overlay.
                model.videoViewSetter(new VideoViewCallback() {
                    @Override
                    public void accept(Object value) {
                        handle((VideoSurface) value);
                    }

                    public void handle(VideoSurface value) {
                        overlayView.detachVideo(value);
                    }
                });
            }
        } else {
            // When the item is not current, only the overlay is hidden and the model's video
            // setter is not touched.
            overlayView.hide();
        }
    }

    @Override
    public void setOverlayView(VideoOverlayView overlayView) {
        this.overlayView = overlayView != null ? overlayView : VideoOverlays.empty();
    }

    @Override
    public void onSelectionChanged() {
        refresh();
    }

    @Override
    public void onAppear() {
        visible = true;
        refresh();
        model.addListener(listener);
    }

    @Override
    public void onCreate() {
        refresh();
    }

    @Override
    public void onDestroy() {
        overlayView = VideoOverlays.empty();
    }

    @Override
    public void onDisappear() {
        model.removeListener(listener);
        // The listener is removed first, then refresh runs with visible false, so the surface is
        // detached once on leaving.
        visible = false;
        refresh();
    }

    @Override
    public void onRetry() {
        refresh();
    }
}
