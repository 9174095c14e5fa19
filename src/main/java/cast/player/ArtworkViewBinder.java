/*
 * Connects an ArtworkView to a presenter: presenter events become view calls, and a new item or a
 * refresh request from the view side is passed back to the presenter.
 */
package cast.player;

import android.graphics.Bitmap;

import app.fileinfo2.ArtworkView;
import app.model.FileInfo2;

public class ArtworkViewBinder implements ArtworkPresenter.ArtworkListener {
    private final ArtworkView view;
    private final ArtworkPresenter presenter;

    public ArtworkViewBinder(ArtworkPresenter presenter, ArtworkView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onArtworkLoaded(FileInfo2 item, Bitmap bitmap) {
        this.view.hideLoading();
        this.view.showArtwork(item, bitmap);
    }

    @Override
    public void onError(String device) {
        // Only the device name is shown; the loading indicator is left as it is.
        this.view.showDeviceName(device);
    }

    @Override
    public void onLoadStarted() {
        this.view.showLoading();
    }

    public void refreshArtwork() {
        this.presenter.refresh();
    }

    public void attach() {
        // Registers before refreshing so the refresh's events reach this view at once with the
        // presenter's current state.
        this.presenter.addListener(this);
        this.refreshArtwork();
    }

    public void detach() {
        this.presenter.removeListener(this);
    }

    public void setItem(FileInfo2 item) {
        this.presenter.setItem(item);
    }
}
