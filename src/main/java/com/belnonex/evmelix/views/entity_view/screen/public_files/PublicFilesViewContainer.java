/*
 * Callbacks the public files view sends to whatever hosts it: detail-info and file clicks, content
 * and entity changes, folder deletion with a message, and back navigation. Because it extends four
 * action-handler interfaces, the same host must also handle taking a photo, picking files for
 * upload, showing the upload screen and scanning to a document.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraActionHandler;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadActionHandler;
import com.belnonex.evmelix.core.interfaces.view_communication.scan_to_document.ScanToDocumentActionHandler;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface PublicFilesViewContainer extends TakePhotoFromCameraActionHandler, PickFilesForUploadActionHandler, ShowUploadScreenHandler, ScanToDocumentActionHandler {
    void onPublicFileDetailInfoClicked(FileInfo fileInfo);

    void onPublicFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams entityViewDisplayParams);

    /**
     * The Optional here is the app's own optional type from its core package, not
     * java.util.Optional.
     */
    void onPublicFileViewContentChanged(EntityViewDisplayBundle entityViewDisplayBundle, Optional<String> optionalValue);

    void onPublicFileViewFolderDeleted(FileInfo fileInfo, String message);

    void onPublicFilesViewEntityChanged(FileInfo fileInfo);

    void onPublicFilesViewNavigateBack();
}
