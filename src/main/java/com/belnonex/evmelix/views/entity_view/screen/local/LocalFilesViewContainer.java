/*
 * Callbacks LocalFilesView makes to its host: the path on start, item clicks with display params,
 * content changes with a display bundle, and OK with the selected items or CANCEL.
 */
package com.belnonex.evmelix.views.entity_view.screen.local;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

import java.util.List;

public interface LocalFilesViewContainer {
    void onLocalFileViewPathChanged(String path);

    void onLocalFileViewClicked(FileInfo item, EntityViewDisplayParams displayParams);

    void onLocalFileViewContentChanged(EntityViewDisplayBundle displayBundle);

    void onLocalFileViewOkButtonClicked(List<FileInfo> selectedItems);

    void onLocalFileViewCancelButtonClicked();
}
