/*
 * Declares one callback invoked to handle a take-photo-from-camera request.
 */
package com.belnonex.evmelix.core.interfaces.view_communication;

public interface TakePhotoFromCameraActionHandler {
    void handleActionTakePhotoFromCamera();
}
