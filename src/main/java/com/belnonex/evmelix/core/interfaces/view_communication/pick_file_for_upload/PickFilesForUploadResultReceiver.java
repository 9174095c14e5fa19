/*
 * Declares a callback that receives the list of Uris of the files picked for upload.
 */
package com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload;

import android.net.Uri;

import java.util.List;

public interface PickFilesForUploadResultReceiver {
    void receiveResultPickFilesForUpload(List<Uri> files);
}
