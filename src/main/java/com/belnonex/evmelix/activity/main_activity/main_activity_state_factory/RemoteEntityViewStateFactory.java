/*
 * Builds the main screen state for a remote file listing from an EntityViewDisplayBundle and an
 * optional FileInfo for the current folder. It uses the same select-mode mapping as the public
 * listing factory. The only difference is that the path comes from the FileInfo instead of a
 * string.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public class RemoteEntityViewStateFactory implements MainActivityStateFactory {
    private final EntityViewDisplayBundle entityViewDisplayBundle;
    /**
     * Only the path of this FileInfo is read, and only when it is present.
     */
    private final Optional<FileInfo> currentPathFileInfo;

    public RemoteEntityViewStateFactory(EntityViewDisplayBundle entityViewDisplayBundle, Optional<FileInfo> currentPathFileInfo, IFileInfoDecorator decorator) {
        this.entityViewDisplayBundle = entityViewDisplayBundle;
        this.currentPathFileInfo = currentPathFileInfo;
    }

    @Override
    public MainActivityState create() {
        // Select mode switches to BACK, the select-mode colors and the breadcrumbs app bar mode,
        // and the third argument is true as in the public listing. The path is mapped with
        // transform(FileInfo::getPath) and unwrapped with orNull(). Example: an absent FileInfo
        // outside select mode gives MENU, primary_dark_color, app_bar_read_mode_color,
        // MOVABLE_NAVIGATION_BAR_MODE and a null path.
        return new MainActivityState(
                entityViewDisplayBundle.navigationBarTitle,
                entityViewDisplayBundle.inSelectMode ? NavigationButtonType.BACK : NavigationButtonType.MENU,
                true,
                entityViewDisplayBundle.inSelectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                entityViewDisplayBundle.inSelectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                entityViewDisplayBundle.cabConfigurationStrategy,
                entityViewDisplayBundle.inSelectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false,
                currentPathFileInfo.transform(FileInfo::getPath).orNull()
        );
    }
}
