/*
 * The two network choices offered by the camera upload dialog.
 */
package com.belnonex.evmelix.settings.presentation.camera_upload_dialog;

public enum CameraUploadType {
    WIFI,
    WIFI_AND_MOBILE;
}
