package statechanges;

import app.mainscreen.MainActivityState;
import app.screen.deps.ScreenDependencies;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

/**
 * A titled screen with its own toolbar items (settings and the like): always the back button,
 * in the settings colours.
 */
public class StrategyStateChange implements StateChange {
    private final String title;
    private final ScreenDependencies strategy;

    public StrategyStateChange(String title, ScreenDependencies strategy) {
        this.title = title;
        this.strategy = strategy;
    }

    @Override
    public MainActivityState createState() {
        return new MainActivityState(title,
                NavigationButtonType.BACK,
                false,
                R.color.settings_status_bar_color,
                R.color.settings_app_bar_color,
                strategy,
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
