/*
 * Pairs an item with two mutable flags, whether it is shown in select mode and whether it is
 * selected, which the adapter and its states change while the item itself stays fixed. Equality
 * and hash code look only at the item, so wrappers with different flags still match.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

public class ItemWrapper<T> {

    private final T item;

    private boolean selectMode;

    private boolean selected;

    public ItemWrapper(T item) {
        this.item = item;
    }

    private ItemWrapper(T item, boolean selectMode, boolean selected) {
        this.item = item;
        this.selectMode = selectMode;
        this.selected = selected;
    }

    /**
     * Keeps both flags while swapping the item, so a refreshed item keeps its select mode and
     * selection.
     */
    public ItemWrapper<T> copyWithNewItem(T item) {
        return new ItemWrapper<>(item, selectMode, selected);
    }

    public T getItem() {
        return item;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggleSelection() {
        this.selected = !selected;
    }

    @Override
    public boolean equals(Object obj) {
        // A null item throws here; hashCode is derived from the item, so hashed collections match
        // wrappers by item.
        return obj instanceof ItemWrapper && this.item.equals(((ItemWrapper) obj).item);
    }

    @Override
    public int hashCode() {
        return item == null ? 0 : item.hashCode();
    }
}
