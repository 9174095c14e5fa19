/*
 * What a selection callback needs from its list: the item store, a selection policy, click
 * actions, index lookup and row refresh calls.
 */
package app.filemanager.selection;

import events.ItemEvents;
import app.filter10.Filter;

public interface SelectionHost {
    void setItemSelected(Object entity, boolean selected);

    SelectionStore getItems3();

    Filter getSelectionPolicy();

    void notifyItemRangeChanged(int positionStart, int itemCount);

    ItemEvents getActions();

    int indexOf2(Object entity);

    void notifyItemChanged(int position);
}
