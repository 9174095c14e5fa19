/*
 * Callback carrying no data, used to signal that content changed.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ContentChangeListener {
    void contentChanged();
}
