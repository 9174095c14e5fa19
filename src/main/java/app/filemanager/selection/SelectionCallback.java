/*
 * Contract for how a file list reacts to selection: bulk select and clear, selecting one entity,
 * and item clicks with their list position.
 */
package app.filemanager.selection;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

public interface SelectionCallback {
    boolean isSelectionEnabled();

    void selectAll();

    void select(Object entity);

    void clearSelection();

    void setAllSelected(boolean refresh);

    void onItemClick(EntityItemModel entityItemModel, int position);

    void onItemLongClick(EntityItemModel entityItemModel, int position);

    void deselectAll();
}
