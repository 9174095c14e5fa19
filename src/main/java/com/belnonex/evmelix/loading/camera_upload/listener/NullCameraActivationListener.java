/*
 * No-op CameraActivationListener: both callbacks do nothing, so callers can hold it instead of
 * null.
 */
package com.belnonex.evmelix.loading.camera_upload.listener;

public class NullCameraActivationListener implements CameraActivationListener {
    @Override
    public void onCameraUploadActivated() {

    }

    @Override
    public void onActivationCancelled(DeactivationReason reason) {

    }
}
