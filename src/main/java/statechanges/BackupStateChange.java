package statechanges;

import app.mainscreen.MainActivityState;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;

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
        return TitleStateChange.create(title, showListWelcome ? NavigationButtonType.MENU : NavigationButtonType.BACK,
                null, false);
    }
}
