package com.belnonex.evmelix.core.views.contextbar.toolbar;

import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemViewFactory;

import java.util.Objects;

/**
 * One action of a context bar: its type, where it is shown, its icon and label resources, whether
 * it is active, and, for items with their own view, the factory of that view.
 */
public class ToolbarItem {
    private final ToolbarItemType type;
    private final ToolbarItemPosition position;
    /**
     * 0 when the item has no icon.
     */
    private final int imageResId;
    /**
     * 0 when the item has no label.
     */
    private final int textResId;
    /**
     * Null for items shown with the standard view.
     */
    private final ToolbarItemViewFactory viewFactory;
    private boolean isActive = true;

    private ToolbarItem(ToolbarItemType type, ToolbarItemPosition position, int imageResId, int textResId,
                        ToolbarItemViewFactory viewFactory) {
        this.type = type;
        this.position = position;
        this.imageResId = imageResId;
        this.textResId = textResId;
        this.viewFactory = viewFactory;
    }

    /**
     * An icon on the toolbar.
     */
    public static ToolbarItem createItemForToolbar(ToolbarItemType type, int imageResId) {
        return new ToolbarItem(type, ToolbarItemPosition.TOOLBAR, imageResId, 0, null);
    }

    /**
     * A toolbar item whose view comes from the given factory.
     */
    public static ToolbarItem createItemForToolbar(ToolbarItemType type, int imageResId, ToolbarItemViewFactory viewFactory) {
        return new ToolbarItem(type, ToolbarItemPosition.TOOLBAR, imageResId, 0, viewFactory);
    }

    /**
     * A label on the toolbar instead of an icon.
     */
    public static ToolbarItem createStringItemForToolbar(ToolbarItemType type, int textResId) {
        return new ToolbarItem(type, ToolbarItemPosition.TOOLBAR, 0, textResId, null);
    }

    /**
     * An entry of the popup menu, shown by its label.
     */
    public static ToolbarItem createItemForPopup(ToolbarItemType type, int textResId) {
        return new ToolbarItem(type, ToolbarItemPosition.POPUP, 0, textResId, null);
    }

    /**
     * An entry of the floating action button menu, with icon and label.
     */
    public static ToolbarItem createItemForFab(ToolbarItemType type, int imageResId, int textResId) {
        return new ToolbarItem(type, ToolbarItemPosition.FAB, imageResId, textResId, null);
    }

    /**
     * An item that is not shown anywhere.
     */
    public static ToolbarItem createEmptyToolbarItem(ToolbarItemType type) {
        return new ToolbarItem(type, ToolbarItemPosition.NONE, 0, 0, null);
    }

    public ToolbarItemType getType() {
        return type;
    }

    public ToolbarItemPosition getPosition() {
        return position;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public ToolbarItemViewFactory getViewFactory() {
        return viewFactory;
    }

    public boolean hasCustomView() {
        return viewFactory != null;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolbarItem)) {
            return false;
        }
        ToolbarItem that = (ToolbarItem) o;
        return imageResId == that.imageResId
                && textResId == that.textResId
                && isActive == that.isActive
                && type == that.type
                && position == that.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, position, imageResId, textResId, isActive);
    }
}
