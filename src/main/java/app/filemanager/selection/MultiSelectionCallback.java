package app.filemanager.selection;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.List;

/**
 * Mode with multi-selection: a click or long click toggles the checked state of an item the policy
 * accepts.
 */
public class MultiSelectionCallback implements SelectionCallback {
    private final SelectionHost host;

    public MultiSelectionCallback(SelectionHost selectionHostView) {
        host = selectionHostView;
    }

    private SelectionStore items() {
        return host.getItems3();
    }

    // Toggles the item when the policy allows it, otherwise opens it.
    private void toggleItem(EntityItemModel entityItemModel, int i) {
        if (host.getSelectionPolicy().accepts(entityItemModel.getEntity())) {
            // Toggles the stored instance, not the one passed in, so the state change lands in the
            // store.
            EntityItemModel entityItemModel2 = host.getItems3().get(entityItemModel.getEntity());
            entityItemModel2.toggleChecked();
            host.notifyItemChanged(i);
            host.setItemSelected(entityItemModel2.getEntity(), entityItemModel2.isChecked());
            return;
        }
        host.getActions().getClickAction().accept(entityItemModel.getEntity());
    }

    private void notifySelectionChanged() {
        host.notifyItemRangeChanged(0, items().values().size());
    }


    @Override
    public boolean isSelectionEnabled() {
        return true;
    }


    @Override
    public void selectAll() {
        boolean z = false;
        // Only items that were unchecked count as a change; when all are already checked, no
        // refresh is sent.
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            if (!entityItemModel.isChecked()) {
                z = true;
                entityItemModel.setChecked(true);
            }
        }
        if (z) {
            notifySelectionChanged();
        }
    }


    @Override
    public void select(Object obj) {
        EntityItemModel entityItemModel = items().get(obj);
        // An unknown entity's row is still refreshed if the host can find its index.
        if (entityItemModel != null) {
            entityItemModel.setChecked(true);
        }
        int index = host.indexOf2(obj);
        // -1 means the host has no position for the object.
        if (index != -1) {
            host.notifyItemChanged(index);
        }
    }


    @Override
    public void clearSelection() {
        boolean z = false;
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            if (entityItemModel.isChecked()) {
                entityItemModel.setChecked(false);
                z = true;
            }
        }
        if (z) {
            notifySelectionChanged();
        }
    }


    @Override
    public void setAllSelected(boolean z) {
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            // This sets selected to true on every item regardless of z; z only decides whether a
            // refresh follows.
            entityItemModel.setSelected(true);
        }
        if (z) {
            notifySelectionChanged();
        }
    }


    @Override
    public void onItemClick(EntityItemModel entityItemModel, int i) {
        toggleItem(entityItemModel, i);
    }


    @Override
    public void onItemLongClick(EntityItemModel entityItemModel, int i) {
        toggleItem(entityItemModel, i);
    }


    @Override
    public void deselectAll() {
        for (EntityItemModel entityItemModel : (List<EntityItemModel>) items().values()) {
            // Despite the method name, this sets selected to true and leaves checked unchanged.
            entityItemModel.setSelected(true);
        }
    }
}
