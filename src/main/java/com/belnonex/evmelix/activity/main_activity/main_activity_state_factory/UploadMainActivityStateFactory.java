/*
 * Builds a fixed main screen state for the upload screen with a localized title, a MENU button,
 * the primary colors and a caller-supplied CAB strategy.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

public class UploadMainActivityStateFactory implements MainActivityStateFactory {

    private final Context context;
    private final ICABConfigurationStrategy strategy;

    public UploadMainActivityStateFactory(Context context, ICABConfigurationStrategy strategy) {
        // Stores only the application context, so the factory keeps no reference to the caller's
        // own context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.strategy = strategy;
    }

    @Override
    public MainActivityState create() {
        // Unlike the help and settings factories, the navigation button here is MENU. The title is
        // looked up from resources on every call, and nothing depends on select mode.
        return new MainActivityState(context.getString(R.string.navigation_panel_upload_title),
                NavigationButtonType.MENU,
                false,
                R.color.primary_dark_color,
                R.color.primary_color,
                strategy,
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false
        );
    }
}
