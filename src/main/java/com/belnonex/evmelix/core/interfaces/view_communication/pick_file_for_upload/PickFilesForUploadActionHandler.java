/*
 * Declares one callback invoked to handle a request to pick files for upload.
 */
package com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload;

public interface PickFilesForUploadActionHandler {
    void handleActionPickFilesForUpload();
}
