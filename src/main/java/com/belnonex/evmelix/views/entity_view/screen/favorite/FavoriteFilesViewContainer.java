/*
 * Callbacks the favorites list view makes on its host: going back when the view cannot use the
 * back press itself, opening a clicked file with the current display parameters, and publishing
 * new title and toolbar state.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface FavoriteFilesViewContainer extends ShowUploadScreenHandler {

    void onFavoritesFileViewNavigateBack();

    void onFavoriteFileClicked(FileInfo fileInfo, EntityViewDisplayParams displayParams);

    void onFavoritesFileViewContentChanged(EntityViewDisplayBundle displayBundle);
}
