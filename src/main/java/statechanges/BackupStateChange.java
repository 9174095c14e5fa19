package statechanges;

import app.mainscreen.MainActivityState;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

import app.model3.Item;

/**
 * The backups screen: the backup list shows the menu button, a backup's details the back
 * button; there are no breadcrumbs. Select mode switches only the colours and app bar mode.
 */
public class BackupStateChange implements StateChange {
    private final Item title;
    private final boolean showListWelcome;

    public BackupStateChange(Item title, boolean showListWelcome) {
        this.title = title;
        this.showListWelcome = showListWelcome;
    }

    @Override
    public MainActivityState createState() {
        boolean selectMode = title.selected;
        return new MainActivityState(
                title.label,
                showListWelcome ? NavigationButtonType.MENU : NavigationButtonType.BACK,
                false,
                selectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                selectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                title.payload,
                selectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false);
    }
}
