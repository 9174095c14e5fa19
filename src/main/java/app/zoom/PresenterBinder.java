/*
 * Sets a ZoomImageView's package-private presenter field from outside the instance.
 */
package app.zoom;

import app.thumbnail3.BaseThumbnailPresenter;

public abstract class PresenterBinder {

    public static void bindPresenter(ZoomImageView zoomImageView, BaseThumbnailPresenter presenter) {
        zoomImageView.presenter = presenter;
    }
}
