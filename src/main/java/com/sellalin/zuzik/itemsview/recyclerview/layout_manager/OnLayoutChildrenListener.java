/*
 * Callback with no arguments, run after a layout manager finishes laying out its children.
 */
package com.sellalin.zuzik.itemsview.recyclerview.layout_manager;

public interface OnLayoutChildrenListener {
    void onLayoutChildren();
}
