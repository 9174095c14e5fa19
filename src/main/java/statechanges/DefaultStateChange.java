package statechanges;

import android.content.Context;

import app.mainscreen.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.R;

import menu.MenuModel;

/**
 * The plain state for a screen that sets none of its own: no title or toolbar items, the menu
 * button and the primary colours.
 */
public class DefaultStateChange implements StateChange {

    public DefaultStateChange(Context context) {
    }

    @Override
    public MainActivityState createState() {
        return new MainActivityState("",
                NavigationButtonType.MENU,
                false,
                R.color.primary_dark_color,
                R.color.primary_color,
                MenuModel.createEmpty(),
                AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
