/*
 * Holds a view's mutable layout and sort choice, which default to list mode sorted by name
 * ascending. copy() gives a separate instance whose later changes do not affect the original, and
 * equals compares both fields by value.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import java.io.Serializable;

public class EntityViewDisplayParams implements Serializable {
    private DisplayMode displayMode;
    private SortType sortType;

    public EntityViewDisplayParams() {
        this(DisplayMode.LIST, SortType.NAME_ASC);
    }

    public EntityViewDisplayParams(DisplayMode displayMode, SortType sortType) {
        this.displayMode = displayMode;
        this.sortType = sortType;
    }

    /**
     * Private, so copies are made through copy(); both fields are enums, so sharing the references
     * is enough to keep the copy independent.
     */
    private EntityViewDisplayParams(EntityViewDisplayParams in) {
        this.displayMode = in.getDisplayMode();
        this.sortType = in.getSortType();
    }

    public EntityViewDisplayParams copy() {
        return new EntityViewDisplayParams(this);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance returns true at once; otherwise this instance's fields must be
        // non-null, because equals is called on them directly.
        if (object != this) {
            if (object instanceof EntityViewDisplayParams) {
                EntityViewDisplayParams secondObj = (EntityViewDisplayParams) object;
                return this.displayMode.equals(secondObj.displayMode) && this.sortType.equals(secondObj.sortType);
            } else {
                return false;
            }
        }
        return true;
    }
}
