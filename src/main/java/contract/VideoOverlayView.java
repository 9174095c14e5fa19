package contract;

import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

/**
 * The overlay that shows the video of one item: the player's surface is attached to it while that
 * item plays and the screen is visible.
 */
public interface VideoOverlayView {
    void show();

    void hide();

    void attachVideo(VideoViewSetter videoViewSetter, Object itemId);

    void detachVideo(VideoViewSetter videoViewSetter);
}
