/*
 * Receives the selected items in one call as a raw, untyped Set.
 */
package app.ui.selection;

import app.model.FileInfo2;

import java.util.Set;

public interface SelectionListener {
    void onItemsSelected(Set selectedItems);
}
