/*
 * Registers a factory for each item view type and creates views for items through the registered
 * factories.
 */
package app.toolbar.view;

import android.content.Context;
import toolbar.items.BackupEvent;
import toolbar.items.ToolbarItemViewType;

public interface ToolbarItemViewRegistry {
    void register(ToolbarItemViewType toolbarItemViewTypes, ToolbarItemViewFactory toolbarItemViewFactory);
    ToolbarItemView createView(Context context, BackupEvent item);
}
