/*
 * A bottom sheet row that holds an icon, a title and an icon alpha for display, and runs its
 * action when executed.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet.item;

import android.graphics.drawable.Drawable;

import com.belnonex.evmelix.core.interfaces.actions.Action;

/**
 * A clickable bottom sheet row with icon and title; execute runs its action.
 */
public class BottomSheetItem implements IBottomSheetItem {
    private final Drawable icon;
    private final String title;
    private final float iconAlpha;
    private final Action action;

    public BottomSheetItem(Drawable icon, String title, Action action) {
        // An alpha of 1 draws the icon fully opaque.
        this(icon, title, 1f, action);
    }

    public BottomSheetItem(Drawable icon, String title, float iconAlpha, Action action) {
        this.icon = icon;
        this.title = title;
        this.iconAlpha = iconAlpha;
        this.action = action;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public float getIconAlpha() {
        return iconAlpha;
    }

    /**
     * The action is run without a null check, so an item must not be built with a null action when
     * it may be executed.
     */
    public void execute() {
        action.execute();
    }

    @Override
    public SheetItemType getType() {
        return SheetItemType.ITEM;
    }
}
