/*
 * Builds the view for one toolbar item in a given context.
 */
package app.toolbar.view;

import android.content.Context;
import toolbar.items.BackupEvent;

public interface ToolbarItemViewFactory {
    ToolbarItemView createView(Context context, BackupEvent backupEvent);
}
