package app.filemanager.selection;

import events.ItemEvents;
import app.filter10.Filter;

/**
 * The view side that selection callbacks use to read items and refresh rows.
 */
public interface SelectionHost {
    void setItemSelected(Object obj, boolean z);

    SelectionStore getItems3();

    Filter getSelectionPolicy();

    void notifyItemRangeChanged(int i, int i2);

    ItemEvents getActions();

    int indexOf2(Object obj);

    void notifyItemChanged(int i);
}
