/*
 * Groups one layout mode's settings: layout manager, item decoration, item view factory, size
 * changer and view type selector, fixed once built. ItemsView reads the layout manager, decoration
 * and type selector, and skips any of them that is null.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSizeChanger;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.layout_manager.ItemViewLayoutManager;

public class LayoutModeBundle<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {

    private final ItemViewLayoutManager layoutManager;
    private final RecyclerView.ItemDecoration itemDecoration;
    private final ViewFactory<V> viewFactory;
    private final ItemViewSizeChanger<V> itemViewSizeChanger;
    private final ItemViewTypeSelector<Item> itemViewTypeSelector;

    /**
     * The bound on T forces callers to pass an object that is both a RecyclerView.LayoutManager
     * and an ItemViewLayoutManager, though the field keeps only the latter type.
     */
    public <T extends RecyclerView.LayoutManager & ItemViewLayoutManager>
    LayoutModeBundle(T layoutManager, RecyclerView.ItemDecoration itemDecoration,
                            ViewFactory<V> viewFactory, ItemViewSizeChanger<V> itemViewSizeChanger,
                            ItemViewTypeSelector<Item> itemViewTypeSelector) {
        this.layoutManager = layoutManager;
        this.itemDecoration = itemDecoration;
        this.viewFactory = viewFactory;
        this.itemViewSizeChanger = itemViewSizeChanger;
        this.itemViewTypeSelector = itemViewTypeSelector;
    }

    /**
     * The cast back to T is unchecked and T is inferred at the call site, so a mismatched target
     * type fails at the assignment.
     */
    public <T extends RecyclerView.LayoutManager & ItemViewLayoutManager> T getLayoutManager() {
        return (T) layoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public ViewFactory<V> getViewFactory() {
        return viewFactory;
    }

    public ItemViewSizeChanger<V> getItemViewSizeChanger() {
        return itemViewSizeChanger;
    }

    public ItemViewTypeSelector<Item> getItemViewTypeSelector() {
        return itemViewTypeSelector;
    }

}
