/*
 * An EntryAction whose perform ignores all its arguments, for entries that need no decoration.
 */
package app.itemdecor;

import android.content.Context;

import display.DisplayParams;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

public class NoOpEntryAction implements EntryAction {
    @Override
    public void perform(Context context, EntityView view, DisplayParams data) {
    }
}
