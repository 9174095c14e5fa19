package toolbar.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import items.ItemLocation;

/**
 * One item of a toolbar, popup menu or floating action button menu: the action it triggers, its
 * icon and label resources (0 when absent), the view type that draws it, where it is shown and
 * whether it is enabled.
 */
public class BackupEvent {
    private final ActionType type;
    private final int iconRes;
    private final int titleRes;
    private final ToolbarItemViewType viewType;
    private final ItemLocation location;
    /**
     * Colour resource laid over the icon; null for an untinted icon.
     */
    private Integer tint;
    private boolean enabled = true;

    private BackupEvent(ActionType type, int iconRes, int titleRes, ToolbarItemViewType viewType,
                        ItemLocation location) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.viewType = viewType;
        this.location = location;
    }

    /**
     * An item that only carries its action, shown nowhere (events from swipes and buttons).
     */
    public static BackupEvent from(ActionType type) {
        return new BackupEvent(type, 0, 0, ToolbarItemViewType.DEFAULT, ItemLocation.NONE);
    }

    public static BackupEvent of(ActionType type) {
        return from(type);
    }

    /**
     * An icon on the toolbar.
     */
    public static BackupEvent of(ActionType type, int iconRes) {
        return withIcon(type, iconRes);
    }

    /**
     * An entry of the floating action button menu, with icon and label.
     */
    public static BackupEvent of(ActionType type, int iconRes, int titleRes) {
        return new BackupEvent(type, iconRes, titleRes, ToolbarItemViewType.DEFAULT, ItemLocation.FAB);
    }

    public static BackupEvent withIcon(ActionType type, int iconRes) {
        return new BackupEvent(type, iconRes, 0, ToolbarItemViewType.IMAGE, ItemLocation.TOOLBAR);
    }

    /**
     * An entry of the popup menu, shown by its label.
     */
    public static BackupEvent withTitle(ActionType type, int titleRes) {
        return new BackupEvent(type, 0, titleRes, ToolbarItemViewType.TEXT, ItemLocation.POPUP);
    }

    public static BackupEvent withIconAndTitle(ActionType type, int iconRes, int titleRes) {
        return new BackupEvent(type, iconRes, titleRes, ToolbarItemViewType.IMAGE, ItemLocation.TOOLBAR);
    }

    /**
     * A toolbar item drawn by the view registered for the given view type.
     */
    public static BackupEvent withIconAndKind(ActionType type, int iconRes, ToolbarItemViewType viewType) {
        return new BackupEvent(type, iconRes, 0, viewType, ItemLocation.TOOLBAR);
    }

    public static BackupEvent create(ActionType type, int iconRes, ToolbarItemViewType viewType) {
        return withIconAndKind(type, iconRes, viewType);
    }

    /**
     * A label on the toolbar instead of an icon.
     */
    public static BackupEvent asText(ActionType type, int titleRes) {
        return new BackupEvent(type, 0, titleRes, ToolbarItemViewType.TEXT, ItemLocation.TOOLBAR);
    }

    /**
     * The items of the list shown at the given location, in list order.
     */
    public static List<BackupEvent> forLocation(List<?> items, ItemLocation location) {
        List<BackupEvent> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            if (item instanceof BackupEvent && ((BackupEvent) item).location == location) {
                result.add((BackupEvent) item);
            }
        }
        return result;
    }

    public ActionType getType() {
        return type;
    }

    public ActionType getActionType() {
        return type;
    }

    public ActionType getAction() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public ToolbarItemViewType getViewType() {
        return viewType;
    }

    public ItemLocation getLocation() {
        return location;
    }

    public Optional<Integer> getTint() {
        return Optional.ofNullable(tint);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BackupEvent setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
