/*
 * Callbacks a camera screen implements on top of ActivityView: progress, preview start, frames and
 * stop, capture, focus, permission denial, errors, photos and camera switching.
 */
package camera2;

import app.activity3.ActivityView;

import java.util.List;

public interface CameraView extends ActivityView
{
    void hideProgress();

    void showCamera();

    void startPreview();

    void onPreviewFrame(byte[] data, int rotation);

    void stopPreview();

    void onCaptureClicked();

    void onFocusChanged();

    void onPermissionDenied();

    void onCreate();

    void showError();

    void showPhotos(List photos);

    void onSwitchCamera();
}
