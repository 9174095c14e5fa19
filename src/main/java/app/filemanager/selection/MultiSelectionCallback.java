/*
 * Selection behaviour for a list where several items can be checked at once. Checked state lives
 * in the models of the host's SelectionStore; each method changes those models, then asks the host
 * to redraw the affected rows. Clicks and long clicks both toggle when the host's selection policy
 * accepts the entity and fall back to the click action otherwise. selectAll and clearSelection
 * redraw the full range only when at least one item changed.
 */
package app.filemanager.selection;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.List;

public class MultiSelectionCallback implements SelectionCallback {
    private final SelectionHost host;

    public MultiSelectionCallback(SelectionHost selectionHostView) {
        host = selectionHostView;
    }

    /**
     * Asks the host on every call instead of holding a reference, so whatever store the host
     * currently returns is used.
     */
    private SelectionStore items() {
        return host.getItems3();
    }

    // Toggles the item when the policy allows it, otherwise opens it.
    private void toggleItem(EntityItemModel entityItemModel, int position) {
        if (host.getSelectionPolicy().accepts(entityItemModel.getEntity())) {
            // Toggles the stored model found by entity, which may differ from the passed instance;
            // an entity missing from the store gives null here and toggleChecked throws
            // NullPointerException.
            EntityItemModel storedItem = host.getItems3().get(entityItemModel.getEntity());
            storedItem.toggleChecked();
            host.notifyItemChanged(position);
            host.setItemSelected(storedItem.getEntity(), storedItem.isChecked());
            return;
        }
        host.getActions().getClickAction().accept(entityItemModel.getEntity());
    }

    private void notifySelectionChanged() {
        // The range covers every stored item, counted from a fresh values() copy.
        host.notifyItemRangeChanged(0, items().values().size());
    }


    @Override
    public boolean isSelectionEnabled() {
        // Always true, marking this callback as the one that allows checking.
        return true;
    }


    @Override
    public void selectAll() {
        boolean changed = false;
        // values() is a new list holding the stored models themselves, so setChecked changes the
        // store.
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            if (!entityItemModel.isChecked()) {
                changed = true;
                entityItemModel.setChecked(true);
            }
        }
        if (changed) {
            notifySelectionChanged();
        }
    }


    @Override
    public void select(Object entity) {
        EntityItemModel entityItemModel = items().get(entity);
        // An unknown entity's row is still refreshed if the host can find its index.
        if (entityItemModel != null) {
            entityItemModel.setChecked(true);
        }
        // An index of -1 means the host does not show the entity, so no row is redrawn.
        int index = host.indexOf2(entity);
        if (index != -1) {
            host.notifyItemChanged(index);
        }
    }


    @Override
    public void clearSelection() {
        boolean changed = false;
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            if (entityItemModel.isChecked()) {
                entityItemModel.setChecked(false);
                changed = true;
            }
        }
        if (changed) {
            notifySelectionChanged();
        }
    }


    @Override
    public void setAllSelected(boolean refresh) {
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            // This sets selected to true on every item regardless of refresh; refresh only decides whether a
            // refresh follows.
            entityItemModel.setSelected(true);
        }
        if (refresh) {
            notifySelectionChanged();
        }
    }


    @Override
    public void onItemClick(EntityItemModel entityItemModel, int position) {
        toggleItem(entityItemModel, position);
    }


    @Override
    public void onItemLongClick(EntityItemModel entityItemModel, int position) {
        toggleItem(entityItemModel, position);
    }


    @Override
    public void deselectAll() {
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            // Changes only the selected flag; checked state is untouched and no redraw is
            // requested.
            entityItemModel.setSelected(true);
        }
    }
}
