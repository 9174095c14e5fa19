/*
 * Controls the video overlay for one fixed item: the overlay shows and receives the player's video
 * output only while that item is the model's current item and the presenter is visible. refresh
 * decides between attaching, detaching or just hiding, and runs on model updates, selection
 * changes, retries and each lifecycle step. The visible flag is set in onAppear and cleared in
 * onDisappear before refreshing, which is what makes the video detach when the screen goes away.
 */
package media.player.presenter;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.VideoContract;
import contract.VideoOverlayView;

import stub.VideoOverlays;

import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import java.util.List;

public class VideoPresenter implements VideoContract {

    private final MultiplePlayer.Model model;
    private final Object itemId;
    private VideoOverlayView overlayView = VideoOverlays.empty();
    private boolean visible;
    private final MultiplePlayer.Model.Listener listener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onUpdate(MultiplePlaybackState state) {
            refresh();
        }

        @Override
        public void onSourceInfosChanged(List items, List notPlayable) {

        }
    };

    public VideoPresenter(MultiplePlayer.Model model, Object itemId) {
        this.model = model;
        this.itemId = itemId;
    }

    /**
     * Compares the fixed itemId with the current playback state's sourceInfo using equals; an
     * absent state or no current item counts as not current.
     */
    private boolean isCurrentItem() {
        if(model.getState().isPresent()) {
            MultiplePlaybackState state = (MultiplePlaybackState) model.getState().get();
            if(state.getCurrentPlaybackState().isPresent()) {
                return itemId.equals(((PlaybackState) state.getCurrentPlaybackState().get()).sourceInfo);
            }
        }

        return false;
    }

    private void refresh() {
        boolean isCurrent = isCurrentItem();

        // Example: current and visible shows and attaches; current but not visible hides and
        // detaches; not current only hides, without requesting the video setter.
        if(isCurrent) {
            if(visible) {
                overlayView.show();
                // The callback hands the video setter it receives to the overlay with this item.
                model.videoViewSetter(new ParamAction<VideoViewSetter>() {
                    @Override
                    public void execute(VideoViewSetter value) {
                        handle(value);
                    }

                    public void handle(VideoViewSetter value) {
                        overlayView.attachVideo(value, itemId);
                    }
                });
            } else {
                overlayView.hide();
                // The overlay detaches the setter passed to this callback, keeping the video
                // released while the item is current but the screen is hidden.
                model.videoViewSetter(new ParamAction<VideoViewSetter>() {
                    @Override
                    public void execute(VideoViewSetter value) {
                        handle(value);
                    }

                    public void handle(VideoViewSetter value) {
                        overlayView.detachVideo(value);
                    }
                });
            }
        } else {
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
        // The listener is removed and visible cleared before the final refresh, so that refresh
        // takes the hide-and-detach branch when this item is current.
        model.removeListener(listener);
        visible = false;
        refresh();
    }

    @Override
    public void onRetry() {
        refresh();
    }
}
