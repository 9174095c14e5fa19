/*
 * Supplies one shared VideoOverlayView through empty(); its show, hide, attach and detach calls
 * all do nothing.
 */
package stub;

import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import contract.VideoOverlayView;

/**
 * The video overlay that shows nothing, used while no view is set.
 */
public final class VideoOverlays {
    private static final VideoOverlayView EMPTY = new VideoOverlayView() {
        @Override
        public void show() {
        }

        @Override
        public void hide() {
        }

        // Ignores the setter and item id, so no video surface is connected while this overlay is
        // in place.
        @Override
        public void attachVideo(VideoViewSetter videoViewSetter, Object itemId) {
        }

        @Override
        public void detachVideo(VideoViewSetter videoViewSetter) {
        }
    };

    private VideoOverlays() {
    }

    public static VideoOverlayView empty() {
        return EMPTY;
    }
}
