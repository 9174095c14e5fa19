/*
 * Builds a fixed main screen state for the help and feedback screen: a localized title, a BACK
 * button, accent colors and an empty navigation bar CAB strategy.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

public class HelpAndFeedBackMainActivityStateFactory implements MainActivityStateFactory {

    private final Context context;

    public HelpAndFeedBackMainActivityStateFactory(Context context) {
        // Keeps only the application context, so the factory holds no reference to the context it
        // was given; ContextWrapper hands getApplicationContext to the wrapped context.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public MainActivityState create() {
        // The title string is resolved on every call, through the application context's resources.
        return new MainActivityState(context.getString(R.string.help_and_feedback),
                NavigationButtonType.BACK,
                false,
                R.color.accent_dark_color,
                R.color.accent_color,
                CABConfigurationStrategy.emptyNavigationBarStrategy(),
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false
        );
    }
}
