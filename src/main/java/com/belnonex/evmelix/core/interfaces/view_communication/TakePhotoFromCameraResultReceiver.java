/*
 * Declares a callback that receives the Uri of a photo taken with the camera.
 */
package com.belnonex.evmelix.core.interfaces.view_communication;

import android.net.Uri;

public interface TakePhotoFromCameraResultReceiver {
    void receiveResultTakePhotoFromCamera(Uri photoUri);
}
