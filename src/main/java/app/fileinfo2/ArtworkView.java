package app.fileinfo2;

import android.graphics.Bitmap;

import app.model.FileInfo2;

/**
 * The screen part that shows the cast artwork of a file, or the device name when there is none.
 */
public interface ArtworkView {
    void showLoading();

    void hideLoading();

    void showArtwork(FileInfo2 item, Bitmap bitmap);

    void showDeviceName(String device);
}
