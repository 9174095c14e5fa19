/*
 * Builds the main screen's state for the backup file listing from an EntityViewDisplayBundle and a
 * root flag. The navigation button depends only on the root flag. The status bar color, app bar
 * color and app bar mode follow the bundle's inSelectMode flag.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public class BackupEntityViewStateFactory implements MainActivityStateFactory {

    private final EntityViewDisplayBundle entityViewDisplayBundle;
    /**
     * Picks the navigation button regardless of select mode: true gives MENU and false gives BACK.
     */
    private final boolean isRoot;

    public BackupEntityViewStateFactory(EntityViewDisplayBundle entityViewDisplayBundle, boolean isRoot) {
        this.entityViewDisplayBundle = entityViewDisplayBundle;
        this.isRoot =  isRoot;
    }

    @Override
    public MainActivityState create() {
        // The bundle's fields are read on each call rather than in the constructor, and the three
        // select-mode choices switch together. Example: isRoot false with inSelectMode false gives
        // BACK, primary_dark_color, app_bar_read_mode_color and MOVABLE_NAVIGATION_BAR_MODE.
        return new MainActivityState(
                entityViewDisplayBundle.navigationBarTitle,
                isRoot ? NavigationButtonType.MENU : NavigationButtonType.BACK,
                false,
                entityViewDisplayBundle.inSelectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                entityViewDisplayBundle.inSelectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                entityViewDisplayBundle.cabConfigurationStrategy,
                entityViewDisplayBundle.inSelectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false
        );
    }
}
