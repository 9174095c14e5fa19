/*
 * Implements the camera-photo result receiver with a method that ignores the Uri, so callers can
 * keep a non-null receiver and skip null checks.
 */
package com.belnonex.evmelix.core.interfaces.view_communication.null_objects;

import android.net.Uri;

import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;

public class NullTakePhotoFromCameraResultReceiver implements TakePhotoFromCameraResultReceiver {

    @Override
    public void receiveResultTakePhotoFromCamera(Uri photoUri) {
        // do nothing
    }
}
