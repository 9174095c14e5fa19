/*
 * Callback for the result of turning on camera upload: activated, or cancelled with a
 * DeactivationReason.
 */
package com.belnonex.evmelix.loading.camera_upload.listener;

public interface CameraActivationListener {

    void onCameraUploadActivated();

    void onActivationCancelled(DeactivationReason reason);

    enum DeactivationReason{
        INSUFFICIENT_PERMISSIONS,
        DEACTIVATION
    }
}
