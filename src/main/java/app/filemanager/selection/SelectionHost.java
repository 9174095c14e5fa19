package app.filemanager.selection;

import actions.EntityActions;
import app.filter10.Filter;

/**
 * The view side that selection callbacks use to read items and refresh rows.
 */
public interface SelectionHost {
    void setItemSelected(Object obj, boolean z);

    SelectionStore getItems();

    Filter getSelectionPolicy();

    void notifyRangeChanged(int i, int i2);

    EntityActions getActions();

    int indexOf(Object obj);

    void scrollTo(int i);
}
