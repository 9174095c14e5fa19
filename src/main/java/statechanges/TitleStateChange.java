package statechanges;

import app.mainscreen.MainActivityState;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;

import app.model3.Item;

/**
 * A list screen's title and toolbar items (shares, favourites: no breadcrumbs bar; a folder's
 * list with its path shows one). In select mode the button goes back and the bars take the select
 * colours, with breadcrumbs that move; otherwise the menu button and read colours show.
 */
public class TitleStateChange implements StateChange {
    private final Item title;

    public TitleStateChange(Item title) {
        this.title = title;
    }

    @Override
    public MainActivityState createState() {
        return create(title, null, false);
    }

    static MainActivityState create(Item title, String path, boolean showBreadcrumbs) {
        return create(title, title.selected ? NavigationButtonType.BACK : NavigationButtonType.MENU, path,
                showBreadcrumbs);
    }

    /** The state with the given navigation button; the colours and app bar mode follow select mode. */
    static MainActivityState create(Item title, NavigationButtonType navigationButton, String path,
                                    boolean showBreadcrumbs) {
        boolean selectMode = title.selected;
        return new MainActivityState(
                title.label,
                navigationButton,
                showBreadcrumbs,
                selectMode ? R.color.status_bar_in_select_mode : R.color.primary_dark_color,
                selectMode ? R.color.app_bar_select_mode_color : R.color.app_bar_read_mode_color,
                title.payload,
                selectMode ? AppBarMode.MOVABLE_BREADCRUMBS_MODE : AppBarMode.MOVABLE_NAVIGATION_BAR_MODE,
                false,
                path);
    }
}
