/*
 * Callbacks the picker's host implements; PagedRemotePickerFileView reports clicks, path and
 * content changes, loading, and the OK or Cancel choice through them.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public interface RemotePickerFileViewContainer {
    void onRemotePickerFilesViewClicked(FileInfo item);

    void onRemotePickerViewPathChanged(String path);

    void onRemotePickerViewContentChanged(EntityViewDisplayBundle entityViewDisplayBundle);

    /**
     * Receives the view's path and its root folder, which is empty when none was given.
     */
    void onRemotePickerViewOkButtonClick(String path, Optional<FileInfo> fileInfo);

    void onRemotePickerViewCancelButtonClick();

    void onRemotePickerViewStartContentLoading();

    void onRemotePickerViewContentLoaded(String path);
}
