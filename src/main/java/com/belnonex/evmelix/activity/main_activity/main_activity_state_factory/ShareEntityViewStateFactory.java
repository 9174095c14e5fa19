/*
 * Builds the main screen state for the shared file listing from an EntityViewDisplayBundle, with
 * the button, colors and app bar mode chosen by the bundle's inSelectMode flag.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public class ShareEntityViewStateFactory implements MainActivityStateFactory {
    private final EntityViewDisplayBundle entityViewDisplayBundle;

    public ShareEntityViewStateFactory(EntityViewDisplayBundle entityViewDisplayBundle) {
        this.entityViewDisplayBundle = entityViewDisplayBundle;
    }

    @Override
    public MainActivityState create() {
        // Same mapping as the favorites factory. Select mode gives BACK,
        // status_bar_in_select_mode, app_bar_select_mode_color and MOVABLE_BREADCRUMBS_MODE.
        // Otherwise it gives MENU, primary_dark_color, app_bar_read_mode_color and
        // MOVABLE_NAVIGATION_BAR_MODE. Both boolean arguments are false.
        return new MainActivityState(
                entityViewDisplayBundle.navigationBarTitle,
                entityViewDisplayBundle.inSelectMode ? NavigationButtonType.BACK : NavigationButtonType.MENU,
                false,
                entityViewDisplayBundle.inSelectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                entityViewDisplayBundle.inSelectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                entityViewDisplayBundle.cabConfigurationStrategy,
                entityViewDisplayBundle.inSelectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false
        );
    }
}
