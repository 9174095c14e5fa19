/*
 * Abstracts how an android.hardware.Camera is obtained, letting callers swap implementations.
 */
package com.belnonex.evmelix.libs.zxing.camera.open;

import android.hardware.Camera;

public interface OpenCameraInterface {
    Camera open();
}
