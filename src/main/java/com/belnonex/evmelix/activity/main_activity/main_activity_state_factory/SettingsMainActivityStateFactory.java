/*
 * Builds a fixed main screen state for settings screens from a caller-supplied title and CAB
 * strategy. It uses a BACK button, the settings colors and MOVABLE_NAVIGATION_BAR_MODE.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

public class SettingsMainActivityStateFactory implements MainActivityStateFactory {

    private final String title;
    /**
     * Passed unchanged into every state that create() builds.
     */
    ICABConfigurationStrategy icabConfigurationStrategy;

    public SettingsMainActivityStateFactory(String title, ICABConfigurationStrategy icabConfigurationStrategy) {
        this.title = title;
        this.icabConfigurationStrategy = icabConfigurationStrategy;
    }

    @Override
    public MainActivityState create() {
        // Nothing here depends on select mode, so every call yields the same values for a given
        // title and strategy.
        return new MainActivityState(title,
                NavigationButtonType.BACK,
                false,
                R.color.settings_status_bar_color,
                R.color.settings_app_bar_color,
                icabConfigurationStrategy,
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
