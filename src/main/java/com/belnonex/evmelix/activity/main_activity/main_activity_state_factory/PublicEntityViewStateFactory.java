/*
 * Builds the main screen state for the public file listing from an EntityViewDisplayBundle and an
 * optional current path. Select mode drives the button, the colors and the app bar mode. The path
 * goes in as a ninth argument, unlike the eight-argument calls in the backup, favorites and share
 * factories.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;

public class PublicEntityViewStateFactory implements MainActivityStateFactory {

    private final EntityViewDisplayBundle entityViewDisplayBundle;
    /**
     * May be absent, in which case create() passes null for it through orNull().
     */
    private final Optional<String> currentPath;

    public PublicEntityViewStateFactory(EntityViewDisplayBundle entityViewDisplayBundle, Optional<String> currentPath) {
        this.entityViewDisplayBundle = entityViewDisplayBundle;
        this.currentPath = currentPath;
    }

    @Override
    public MainActivityState create() {
        // The third argument is true here, while the backup, favorites and share factories pass
        // false. Example: inSelectMode true with an absent path gives BACK,
        // status_bar_in_select_mode, app_bar_select_mode_color, MOVABLE_BREADCRUMBS_MODE and a
        // null path.
        return new MainActivityState(
                entityViewDisplayBundle.navigationBarTitle,
                entityViewDisplayBundle.inSelectMode ? NavigationButtonType.BACK : NavigationButtonType.MENU,
                true,
                entityViewDisplayBundle.inSelectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                entityViewDisplayBundle.inSelectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                entityViewDisplayBundle.cabConfigurationStrategy,
                entityViewDisplayBundle.inSelectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false,
                currentPath.orNull()
        );
    }
}
