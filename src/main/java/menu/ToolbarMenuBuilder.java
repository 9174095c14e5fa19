/*
 * Builds the toolbar menu with search, sort and a view-mode switch, in that order, inside a fresh
 * MenuModel. Sort and the view-mode switch are set enabled only when numAdded is positive, so a
 * count of 0 or below leaves them not enabled.
 */
package menu;

import app.screen.deps.ScreenDependencies;
import app.layout2.ViewMode;
import scoring.IconProvider;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import worker.WorkerTypes;
import java.util.ArrayList;
import java.util.List;

public class ToolbarMenuBuilder {

    private BackupEvent disabledAction(MenuModel builder, ActionType type) {
        return MenuModel.createIconAction(builder, type);
    }

    // Offers the layout other than the current one.
    private BackupEvent viewModeAction(ViewMode currentMode, IconProvider iconProvider) {
        // LIST maps to GRID_VIEW, and every other mode falls to default and gets LIST_VIEW. A null
        // mode makes the enum switch throw NullPointerException.
        switch (currentMode) {
            case LIST:
                return BackupEvent.of(ActionType.GRID_VIEW, iconProvider.getIcon(ActionType.GRID_VIEW));
            default:
                return BackupEvent.of(ActionType.LIST_VIEW, iconProvider.getIcon(ActionType.LIST_VIEW));
        }
    }

    private MenuModel newBuilder() {
        return (MenuModel) MenuModel.createDefault();
    }

    public ScreenDependencies buildToolbarMenu(ViewMode currentMode,
                                      int numAdded, boolean isCastingAvailable) {

        final MenuModel builder = newBuilder();

        final BackupEvent searchEvent = disabledAction(builder, ActionType.SEARCH);

        final BackupEvent sortEvent = disabledAction(builder, ActionType.SORT);
        sortEvent.setEnabled(numAdded > 0);

        // The model's header binding is passed as the IconProvider for the view-mode icon.
        final BackupEvent viewModeEvent = viewModeAction(currentMode, builder.getHeaderBinding());
        viewModeEvent.setEnabled(numAdded > 0);

        BackupEvent.create(ActionType.CHROMECAST,
                        builder.getHeaderBinding().getIcon(ActionType.CHROMECAST),
                        WorkerTypes.CAST)
                .setEnabled(isCastingAvailable);

        // The list order fixes the display order: search, sort, then the view-mode switch.
        final List<BackupEvent> actionList = new ArrayList<>();
        actionList.add(searchEvent);
        actionList.add(sortEvent);
        actionList.add(viewModeEvent);

        builder.setItems(actionList);

        return builder;
    }
}
