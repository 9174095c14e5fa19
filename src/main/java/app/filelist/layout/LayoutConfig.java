/*
 * Both the fields and the five parts of a layout mode are final, set once by the constructor and
 * handed back unchanged by the getters. There are no setters, so a different mode needs another
 * instance.
 */
package app.filelist.layout;

import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ItemViewActionHandler;

/**
 * One layout mode of the file list: its layout manager and decoration, the factory and action
 * handler of its item views, and the item types it shows.
 */
public class LayoutConfig {
    /**
     * A RecyclerView takes a LayoutManager that is not attached to another RecyclerView, so one
     * config's manager can serve only one list at a time.
     */
    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerView.ItemDecoration decoration;
    private final ViewFactory viewFactory;
    private final ItemViewActionHandler actionHandler;
    private final EntityItemsSource itemsSource;

    /**
     * No argument is checked, so a null part is stored as is and its getter returns null.
     */
    public LayoutConfig(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration,
            ViewFactory viewFactory, ItemViewActionHandler actionHandler, EntityItemsSource itemsSource) {
        this.layoutManager = layoutManager;
        this.decoration = decoration;
        this.viewFactory = viewFactory;
        this.actionHandler = actionHandler;
        this.itemsSource = itemsSource;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.ItemDecoration getDecoration() {
        return decoration;
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    public ItemViewActionHandler getActionHandler() {
        return actionHandler;
    }

    public EntityItemsSource getItemsSource() {
        return itemsSource;
    }
}
