/*
 * Selection behaviour for a list without multi-selection: the select calls do nothing and clicks
 * go straight to the host's click or long-click action. setAllSelected and deselectAll clear both
 * the selected flag and checked state on every stored item; only setAllSelected redraws, when
 * asked or when it unchecked something.
 */
package app.filemanager.selection;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.List;

public class SingleSelectionCallback implements SelectionCallback {
    private final SelectionHost host;

    public SingleSelectionCallback(SelectionHost selectionHostView) {
        host = selectionHostView;
    }

    private SelectionStore items() {
        return host.getItems3();
    }

    @Override
    public boolean isSelectionEnabled() {
        // Always false, telling callers checking is off.
        return false;
    }

    @Override
    public void selectAll() {
    }

    @Override
    public void select(Object entity) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void setAllSelected(boolean refresh) {
        // Records whether any checked state was actually cleared, so a refresh happens even when refresh
        // is false.
        boolean changed = false;
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            entityItemModel.setSelected(false);
            if (entityItemModel.isChecked()) {
                entityItemModel.setChecked(false);
                changed = true;
            }
        }
        if (refresh || changed) {
            host.notifyItemRangeChanged(0, items().values().size());
        }
    }

    @Override
    public void onItemClick(EntityItemModel entityItemModel, int position) {
        host.getActions().getClickAction().accept(entityItemModel.getEntity());
    }

    @Override
    public void onItemLongClick(EntityItemModel entityItemModel, int position) {
        // Passes the entity of the stored model found for the clicked one; an entity missing from
        // the store throws NullPointerException.
        host.getActions().getLongClickAction().accept(items().get(entityItemModel.getEntity()).getEntity());
    }

    @Override
    public void deselectAll() {
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            entityItemModel.setSelected(false);
            // No redraw is requested here, unlike setAllSelected.
            entityItemModel.setChecked(false);
        }
    }
}
