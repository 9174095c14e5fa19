/*
 * Base for a toolbar item's view: it keeps the item it was built for, returned unchanged by
 * getItem, and leaves each subclass to connect clicks to a listener.
 */
package app.toolbar.view;

import app.lifecycle2.ValueConsumer;
import toolbar.items.BackupEvent;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class ToolbarItemView extends LinearLayout {
    private final BackupEvent item;
    protected ToolbarItemView(Context context, BackupEvent item) {
        super(context);
        this.item = item;
    }

    public final BackupEvent getItem() {
        return item;
    }

    public abstract void setOnToolbarItemViewClickListener(ValueConsumer listener);
}
