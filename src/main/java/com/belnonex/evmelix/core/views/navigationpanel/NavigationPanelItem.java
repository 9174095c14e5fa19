/*
 * Holds the state of one navigation panel entry: its menu id, its icon, selected-icon and title
 * resource ids, and display flags for selection, hiding, visibility, click handling and alpha.
 * Items come from the public constructors or the static factories; the factories for QUOTA, UPLOAD
 * and BACKUP all start their entries invisible. Every field stays mutable through setters
 * afterwards, so callers can change state after creation.
 */
package com.belnonex.evmelix.core.views.navigationpanel;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

public class NavigationPanelItem {
    private MainMenuItems id;
    private boolean isSelected;
    /**
     * These defaults hold on every creation path: not hiding, visible, clickable and fully opaque;
     * isSelected and fullSelection start false.
     */
    private boolean isHiding = false;
    private boolean isVisible = true;
    private boolean canHandleClick = true;
    private float alpha = 1.0f;
    private int iconResId;
    private int selectedIconResId;
    private int titleResId;
    private boolean fullSelection;

    /**
     * Leaves id null and every resource id 0, so the factories that use it must set whatever the
     * entry needs.
     */
    private NavigationPanelItem() {
    }

    public NavigationPanelItem(MainMenuItems id, int iconResId, int selectedIconResId, int titleResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
        this.titleResId = titleResId;
    }

    /**
     * Yields an item with a null id and zero resource ids that is still visible and clickable by
     * the defaults, so getId callers must allow for null.
     */
    public static NavigationPanelItem createEmptyItem() {
        return new NavigationPanelItem();
    }

    /**
     * The quota entry gets no icon or title resources (all stay 0) and is the only factory-built
     * entry that ignores clicks.
     */
    public static NavigationPanelItem createQuotaItem(boolean isHiding) {
        NavigationPanelItem item = new NavigationPanelItem();
        item.setId(MainMenuItems.QUOTA);
        item.setIsHiding(isHiding);
        item.setIsVisible(false);
        item.setCanHandleClick(false);
        return item;
    }

    /**
     * Uploads and backup entries are built identically apart from the id: invisible at first,
     * clickable, and carrying the passed icon, selected-icon and title resources.
     */
    public static NavigationPanelItem createUploadsItem(boolean isHiding, int menuItemIconResId, int menuItemSelectedIconResId, int menuItemTitleResId) {
        NavigationPanelItem item = new NavigationPanelItem();
        item.setId(MainMenuItems.UPLOAD);
        item.setIsHiding(isHiding);
        item.setIsVisible(false);
        item.setIconResId(menuItemIconResId);
        item.setTitleResId(menuItemTitleResId);
        item.setSelectedIconResId(menuItemSelectedIconResId);
        return item;
    }

    public static NavigationPanelItem createBackupItem(boolean isHiding, int menuItemIconResId, int menuItemSelectedIconResId, int menuItemTitleResId) {
        NavigationPanelItem item = new NavigationPanelItem();
        item.setId(MainMenuItems.BACKUP);
        item.setIsHiding(isHiding);
        item.setIsVisible(false);
        item.setIconResId(menuItemIconResId);
        item.setTitleResId(menuItemTitleResId);
        item.setSelectedIconResId(menuItemSelectedIconResId);
        return item;
    }

    /**
     * Same as the four-argument constructor, then overrides the hiding default with the given
     * flag.
     */
    public NavigationPanelItem(MainMenuItems id, int iconResId, int selectedIconResId, int titleResId, boolean isHiding) {
        this(id, iconResId, selectedIconResId, titleResId);
        this.isHiding = isHiding;
    }

    public MainMenuItems getId() {
        return id;
    }

    public void setId(MainMenuItems id) {
        this.id = id;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isFullSelection() {
        return fullSelection;
    }

    public void setFullSelection(boolean fullSelection) {
        this.fullSelection = fullSelection;
    }

    public boolean isHiding() {
        return isHiding;
    }

    public void setIsHiding(boolean hiding) {
        isHiding = hiding;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean visible) {
        isVisible = visible;
    }

    public void setSelectedIconResId(int selectedIconResId) {
        this.selectedIconResId = selectedIconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean canHandleClick() {
        return canHandleClick;
    }

    public void setCanHandleClick(boolean canHandleClick) {
        this.canHandleClick = canHandleClick;
    }
}
