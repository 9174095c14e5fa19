/*
 * Creates an IconToolbarItemView, passing the given context and item straight to its constructor.
 */
package app.toolbar.view;

import android.content.Context;
import toolbar.items.BackupEvent;

public class IconToolbarItemViewFactory implements ToolbarItemViewFactory {
    @Override
    public ToolbarItemView createView(Context context, BackupEvent item) {
        return new IconToolbarItemView(context, item);
    }
}
