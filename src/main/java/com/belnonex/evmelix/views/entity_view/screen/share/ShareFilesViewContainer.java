/*
 * Callbacks the share-files view sends to its host: back navigation, content changes carrying a
 * title-and-toolbar bundle, and clicks on public folders, remote folders and files. The upload
 * screen opens through the inherited ShowUploadScreenHandler.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface ShareFilesViewContainer extends ShowUploadScreenHandler {
    void onShareFilesViewNavigateBack();

    void onShareFileViewContentChanged(EntityViewDisplayBundle displayBundle);

    void onShareFileViewPublicFolderClicked(RemoteFileInfo dir, EntityViewDisplayParams displayParams);

    void onShareFileViewRemoteFolderClicked(RemoteFileInfo dir, EntityViewDisplayParams displayParams);

    void onShareFileViewFileClicked(RemoteFileInfo file, EntityViewDisplayParams displayParams);
}
