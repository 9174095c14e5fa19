/*
 * Opens the device's default camera through the legacy android.hardware.Camera API.
 */
package com.belnonex.evmelix.libs.zxing.camera.open;

import android.hardware.Camera;

final class DefaultOpenCameraInterface implements OpenCameraInterface {
    @SuppressWarnings("deprecation")
    @Override
    public Camera open() {
        return Camera.open();
    }
}
