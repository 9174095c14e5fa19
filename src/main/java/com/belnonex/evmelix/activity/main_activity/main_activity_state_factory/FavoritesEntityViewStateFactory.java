/*
 * Builds the main screen's state for the favorites listing from an EntityViewDisplayBundle, with
 * every varying choice driven by the bundle's inSelectMode flag.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public class FavoritesEntityViewStateFactory implements MainActivityStateFactory {
    private final EntityViewDisplayBundle entityViewDisplayBundle;

    public FavoritesEntityViewStateFactory(EntityViewDisplayBundle entityViewDisplayBundle) {
        this.entityViewDisplayBundle = entityViewDisplayBundle;
    }

    @Override
    public MainActivityState create() {
        // In select mode the button becomes BACK instead of MENU, and the select-mode colors and
        // the breadcrumbs app bar mode apply. Outside select mode this gives MENU,
        // primary_dark_color, app_bar_read_mode_color and MOVABLE_NAVIGATION_BAR_MODE. Both
        // boolean arguments are false.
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
