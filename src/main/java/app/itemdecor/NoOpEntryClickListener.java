/*
 * A click listener that ignores clicks, shared through the single NONE instance because the
 * constructor is private.
 */
package app.itemdecor;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

public class NoOpEntryClickListener implements EntryClickListener {
    public static final EntryClickListener NONE = new NoOpEntryClickListener();

    private NoOpEntryClickListener() {
    }

    @Override
    public void onClick(EntityView view) {
    }
}
