package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Presenter of the video of one item.
 */
public interface VideoContract extends MultiplePlayer.BasePresenter {
    void setOverlayView(VideoOverlayView overlayView);

    void onSelectionChanged();

    void onRetry();
}
