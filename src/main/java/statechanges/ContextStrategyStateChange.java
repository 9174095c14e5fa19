package statechanges;

import android.content.Context;

import app.mainscreen.MainActivityState;
import app.screen.deps.ScreenDependencies;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

/**
 * The upload screen with its toolbar items: the menu button and the primary colours.
 */
public class ContextStrategyStateChange implements StateChange {
    private final Context context;
    private final ScreenDependencies strategy;

    public ContextStrategyStateChange(Context context, ScreenDependencies strategy) {
        // Only the application context is kept, so the change does not hold the activity.
        this.context = context.getApplicationContext();
        this.strategy = strategy;
    }

    @Override
    public MainActivityState createState() {
        return new MainActivityState(context.getString(R.string.navigation_panel_upload_title),
                NavigationButtonType.MENU,
                false,
                R.color.primary_dark_color,
                R.color.primary_color,
                strategy,
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
