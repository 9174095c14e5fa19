package statechanges;

import android.content.Context;

import app.mainscreen.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.R;

import menu.MenuModel;

/**
 * The help and feedback screen's state: its title, the back button, the accent colours and no
 * toolbar items (the rewritten counterpart of HelpAndFeedBackMainActivityStateFactory).
 */
public class DefaultStateChange implements StateChange {
    private final Context context;

    public DefaultStateChange(Context context) {
        // Only the application context is kept, so the change does not hold the activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public MainActivityState createState() {
        return new MainActivityState(context.getString(R.string.help_and_feedback),
                NavigationButtonType.BACK,
                false,
                R.color.accent_dark_color,
                R.color.accent_color,
                MenuModel.createEmpty(),
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
