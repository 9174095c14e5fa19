/*
 * Receives callbacks from the search files view for clicks, content bundles, back navigation, file
 * details, loading start and stop, and select mode.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public interface SearchFilesViewContainer {

    void onSearchFileViewClicked(FileInfo file, EntityViewDisplayParams displayParams);

    void onSearchFilesViewContentChanged(EntityViewDisplayBundle displayBundle);

    void onSearchFilesViewNavigateBack();

    void onFileDetailInfoClicked(FileInfo file);

    void onStartLoading();

    void onStopLoading();

    void onApplySelectMode();

}
