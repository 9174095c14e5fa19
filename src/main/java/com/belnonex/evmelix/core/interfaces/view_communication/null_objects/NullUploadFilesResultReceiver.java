/*
 * Implements PickFilesForUploadResultReceiver with a method that ignores the list of picked file
 * Uris, so callers can keep a non-null receiver and skip null checks.
 */
package com.belnonex.evmelix.core.interfaces.view_communication.null_objects;

import android.net.Uri;

import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;

import java.util.List;

public class NullUploadFilesResultReceiver implements PickFilesForUploadResultReceiver {
    @Override
    public void receiveResultPickFilesForUpload(List<Uri> files) {
        // do nothing
    }
}
