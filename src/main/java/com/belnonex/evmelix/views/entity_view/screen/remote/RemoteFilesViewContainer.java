/*
 * Declares the callbacks a host receives from the remote files view: content and display changes,
 * item and detail clicks, back navigation, entity changes and folder deletion. It also extends the
 * camera, pick-for-upload, upload-screen and scan-to-document handlers, so one host serves all of
 * those actions. The factory in this package hands its Context on under this type for paged views.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraActionHandler;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadActionHandler;
import com.belnonex.evmelix.core.interfaces.view_communication.scan_to_document.ScanToDocumentActionHandler;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface RemoteFilesViewContainer extends TakePhotoFromCameraActionHandler, PickFilesForUploadActionHandler, ShowUploadScreenHandler, ScanToDocumentActionHandler
{
	/**
	 * The FileInfo is wrapped in Optional, so implementations must handle an absent entity
	 * together with the new display bundle.
	 */
	void onRemoteFilesViewContentChanged(Optional<FileInfo> fileInfo, EntityViewDisplayBundle newDisplayParams);
	
	void onRemoteFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams displayParams);
	
	void onFileDetailInfoClicked(FileInfo fileInfo);
	
	void onRemoteFilesViewNavigateBack();
	
	void onRemoteFilesViewEntityChanged(FileInfo fileInfo);
	
	/**
	 * Receives both the entity currently shown and the path of the folder that was deleted.
	 */
	void onRemoteFileViewFolderDeleted(FileInfo currentEntity, String deletedFolderPath);
}
